package compass.radefffactory;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int colorAccent = 2131034161;

        public static int colorBackgroundCard = 2131034162;

        public static int colorPrimary = 2131034163;

        public static int colorPrimaryDark = 2131034164;

        public static int ic_launcher_background = 2131034186;
    }

    public static final class drawable {
        private drawable() {}

        public static int arrow_1 = 2131165265;

        public static int arrow_2 = 2131165266;

        public static int arrow_3 = 2131165267;

        public static int arrow_4 = 2131165268;

        public static int arrow_5 = 2131165269;

        public static int back = 2131165270;

        public static int button = 2131165279;

        public static int button_clicked = 2131165280;

        public static int button_file = 2131165281;

        public static int earth_1 = 2131165301;

        public static int earth_2 = 2131165302;

        public static int earth_3 = 2131165303;

        public static int icon = 2131165306;

        public static int jupiter = 2131165307;

        public static int lines = 2131165308;

        public static int mars = 2131165309;

        public static int mercury = 2131165310;

        public static int moon = 2131165311;

        public static int neptune = 2131165312;

        public static int sett = 2131165325;

        public static int small_arrow_1 = 2131165326;

        public static int small_arrow_2 = 2131165327;

        public static int small_arrow_3 = 2131165328;

        public static int small_arrow_4 = 2131165329;

        public static int small_arrow_5 = 2131165330;

        public static int small_earth_1 = 2131165331;

        public static int small_earth_2 = 2131165332;

        public static int small_earth_3 = 2131165333;

        public static int small_jupiter = 2131165334;

        public static int small_mars = 2131165335;

        public static int small_mercury = 2131165336;

        public static int small_moon = 2131165337;

        public static int small_neptune = 2131165338;

        public static int small_sun = 2131165339;

        public static int small_uranus = 2131165340;

        public static int small_venus = 2131165341;

        public static int space = 2131165342;

        public static int sun = 2131165343;

        public static int uranus = 2131165347;

        public static int venus = 2131165348;
    }

    public static final class id {
        private id() {}

        public static int adView = 2131230778;

        public static int card_ads = 2131230795;

        public static int card_no = 2131230796;

        public static int card_yes = 2131230797;

        public static int imageView1 = 2131230826;

        public static int item_consent = 2131230829;

        public static int item_policy = 2131230830;

        public static int item_settings = 2131230831;

        public static int iv_arrow_1 = 2131230832;

        public static int iv_arrow_2 = 2131230833;

        public static int iv_arrow_3 = 2131230834;

        public static int iv_arrow_4 = 2131230835;

        public static int iv_arrow_5 = 2131230836;

        public static int iv_back = 2131230837;

        public static int iv_close = 2131230838;

        public static int iv_compass = 2131230839;

        public static int iv_planet = 2131230840;

        public static int iv_planet_1 = 2131230841;

        public static int iv_planet_10 = 2131230842;

        public static int iv_planet_11 = 2131230843;

        public static int iv_planet_2 = 2131230844;

        public static int iv_planet_3 = 2131230845;

        public static int iv_planet_4 = 2131230846;

        public static int iv_planet_5 = 2131230847;

        public static int iv_planet_6 = 2131230848;

        public static int iv_planet_7 = 2131230849;

        public static int iv_planet_8 = 2131230850;

        public static int iv_planet_9 = 2131230851;

        public static int iv_sett = 2131230852;

        public static int scrollView1 = 2131230880;

        public static int scrollView2 = 2131230881;

        public static int title = 2131230925;

        public static int tv_ads_title = 2131230930;

        public static int tv_degrees = 2131230931;
    }

    public static final class layout {
        private layout() {}

        public static int activity_change = 2131427356;

        public static int activity_compass = 2131427357;

        public static int activity_splash = 2131427358;
    }

    public static final class menu {
        private menu() {}

        public static int menu = 2131492864;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;

        public static int ic_launcher_foreground = 2131558401;

        public static int ic_monochrome_foreground = 2131558402;
    }

    public static final class string {
        private string() {}

        public static int appId = 2131623964;

        public static int app_name = 2131623965;

        public static int bannerId = 2131623966;

        public static int interstitialId = 2131623989;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131689477;
    }
}
