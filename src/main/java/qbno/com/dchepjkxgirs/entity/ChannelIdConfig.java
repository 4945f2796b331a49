/*
 * Translates the channel name held in the app's channelName string resource into an int code
 * through a fixed lookup table.
 */
package qbno.com.dchepjkxgirs.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import qbno.com.dchepjkxgirs.App;
import qbno.com.dchepjkxgirs.R;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private ChannelIdConfig(){}

    /**
     * Keys are matched exactly and case-sensitively: "vivo" gives 9, while "Vivo" or any name not
     * listed gives null.
     */
    private static final HashMap<String,Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei",8),
            TuplesKt.to("vivo",9),
            TuplesKt.to("xiaomi",11),
            TuplesKt.to("oppo",12),
            TuplesKt.to("tecent",13),
            TuplesKt.to("wandoujia",14),
            TuplesKt.to("three",15),
            TuplesKt.to("baidu",16),
            TuplesKt.to("meizu",17)
    );

    /**
     * Returns a boxed Integer that is null on a miss, so unboxing the result to int throws
     * NullPointerException.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channelName));
    }

}
