/*
 * Re-exports Android resource ids from R, grouped by kind, as non-final static ints: two view ids,
 * a notification layout and a small upgrade-icon drawable.
 */
package cn.uc.gamesdk.sa;

public final class ResourceIds {
        public static final class IdValues {
    public static int notification = R.id.ll_notification;
    public static int icon = R.id.iv_icon;
}

    public static final class LayoutValues {
    public static int notificationLayout = R.layout.notification_layout;
}

    public static final class DrawableValues {
    public static int upgradeIconSmall = R.drawable.notify_sdk_upgrade_icon_small;
}

    public static final class AttrValues {
}

}
