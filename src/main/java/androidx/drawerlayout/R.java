package androidx.drawerlayout;

public final class R {

    public static final class attr {
        public static final int drawerLayoutStyle = 2130903459;
        public static final int elevation = 2130903470;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int def_drawer_elevation = 2131099741;

        private dimen() {
        }
    }

    private R() {
    }

    public static final class styleable {
        public static final int[] DrawerLayout = {R.attr.elevation};
        public static final int DrawerLayout_elevation = 0;

        private styleable() {
        }
    }
}
