package qbno.com.dchepjkxgirs.adapter;

/**
 * The staggered wallpaper grid shows the same cells as TypesAdapter.
 */
public class StagAdapter extends TypesAdapter {
}
