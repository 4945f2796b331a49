/*
 * Hosts the five tab fragments in one container and swaps them when the checked button of the
 * bottom RadioGroup changes. TAB_IDS and fragments are parallel arrays matched by index, so the
 * i-th radio id shows the i-th fragment. Each fragment is added on its first visit and after that
 * is only hidden and shown. Each tab therefore keeps its views and state while another tab is
 * visible.
 */
package qbno.com.dchepjkxgirs.activity;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.base.BaseActivity;
import qbno.com.dchepjkxgirs.fragment.Bizhi2Fragment;
import qbno.com.dchepjkxgirs.fragment.HomeFragment;
import qbno.com.dchepjkxgirs.fragment.SetFragment;
import qbno.com.dchepjkxgirs.fragment.Tab1Fragment;
import qbno.com.dchepjkxgirs.fragment.Tab2Fragment;

/**
 * The launcher: five tabs along the bottom, each showing its fragment.
 */
public class MainActivity extends BaseActivity {

    /**
     * Must keep the same order as fragments, and fragments must be at least as long.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_draw, R.id.tab_wallpaper, R.id.tab_bizhi, R.id.tab_set};
    private final Fragment[] fragments = {new HomeFragment(), new Tab1Fragment(), new Tab2Fragment(), new Bizhi2Fragment(), new SetFragment()};
    private Fragment current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupViews() {
        RadioGroup tabs = findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    showFragment(fragments[i]);
                }
            }
        });
        // Checking the home tab in code fires the listener, which shows the first fragment at
        // launch.
        tabs.check(R.id.tab_home);
    }

    private void showFragment(Fragment fragment) {
        // RadioGroup.check() reports the same tab twice
        if (fragment == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment);
        }
        // commitNow runs the transaction at once, so isAdded() is already true on the next switch
        // and the fragment is never added twice.
        transaction.commitNow();
        current = fragment;
    }
}
