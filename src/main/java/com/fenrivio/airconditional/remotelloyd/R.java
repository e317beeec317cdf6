package com.fenrivio.airconditional.remotelloyd;

public final class R {

    public static final class color {
        public static final int bgcolour = 2131034145;
        public static final int black = 2131034146;
        public static final int daikin = 2131034175;
        public static final int main_clr = 2131034562;
        public static final int purple_200 = 2131034724;
        public static final int purple_500 = 2131034725;
        public static final int purple_700 = 2131034726;
        public static final int remotes = 2131034728;
        public static final int teal_200 = 2131034741;
        public static final int teal_700 = 2131034742;
        public static final int white = 2131034748;

        private color() {
        }
    }

    public static final class drawable {
        public static final int a_down_unpress = 2131165191;
        public static final int a_up_unpress = 2131165192;
        public static final int ac = 2131165272;
        public static final int ac_with_bg = 2131165273;
        public static final int acguide = 2131165274;
        public static final int acguidess = 2131165275;
        public static final int acss = 2131165276;
        public static final int ad_splash_more = 2131165277;
        public static final int ad_splash_privacy = 2131165278;
        public static final int ad_splash_rate = 2131165279;
        public static final int ad_splash_share = 2131165280;
        public static final int ads_nativ = 2131165283;
        public static final int back = 2131165286;
        public static final int back_edittext = 2131165287;
        public static final int bg = 2131165288;
        public static final int btn_back = 2131165289;
        public static final int btn_bg = 2131165290;
        public static final int btn_bg_white = 2131165291;
        public static final int btn_native = 2131165296;
        public static final int btn_save = 2131165301;
        public static final int central = 2131165302;
        public static final int colour = 2131165303;
        public static final int cooler = 2131165323;
        public static final int copy = 2131165324;
        public static final int d_cancel_pressed = 2131165325;
        public static final int d_cancel_unpressed = 2131165326;
        public static final int daikin = 2131165327;
        public static final int dcancel = 2131165328;
        public static final int disc = 2131165334;
        public static final int disccc = 2131165335;
        public static final int disccx = 2131165336;
        public static final int done = 2131165337;
        public static final int down_press = 2131165338;
        public static final int down_unpress = 2131165339;
        public static final int ductless = 2131165340;
        public static final int englishh = 2131165341;
        public static final int englishss = 2131165342;
        public static final int firstbg = 2131165343;
        public static final int flooormount = 2131165344;
        public static final int floor = 2131165345;
        public static final int floormounted = 2131165346;
        public static final int geothermal = 2131165347;
        public static final int getstart = 2131165348;
        public static final int guidetypeofac = 2131165384;
        public static final int hindii = 2131165385;
        public static final int howtouse = 2131165386;
        public static final int hybrid = 2131165387;
        public static final int ic_launcher_background = 2131165390;
        public static final int ic_launcher_foreground = 2131165391;
        public static final int ic_q_2 = 2131165399;
        public static final int ic_q_3 = 2131165400;
        public static final int ic_q_4 = 2131165401;
        public static final int ic_q_5 = 2131165402;
        public static final int icon = 2131165403;
        public static final int layer = 2131165404;
        public static final int left = 2131165405;
        public static final int lgicon = 2131165406;
        public static final int lgpng = 2131165407;
        public static final int llods = 2131165408;
        public static final int llooyd = 2131165409;
        public static final int loader = 2131165410;
        public static final int maincolour = 2131165419;
        public static final int mback = 2131165430;
        public static final int mode_unpress = 2131165431;
        public static final int more = 2131165432;
        public static final int moreac = 2131165433;
        public static final int myleft = 2131165444;
        public static final int myright = 2131165445;
        public static final int name = 2131165446;
        public static final int next = 2131165448;
        public static final int next_unpress = 2131165449;
        public static final int nextbg = 2131165450;
        public static final int notify = 2131165462;
        public static final int one = 2131165464;
        public static final int onef = 2131165465;
        public static final int other = 2131165466;
        public static final int otherac = 2131165467;
        public static final int panasonic = 2131165468;
        public static final int policy = 2131165469;
        public static final int portable = 2131165470;
        public static final int power_unpress4 = 2131165471;
        public static final int provacy = 2131165472;
        public static final int r = 2131165473;
        public static final int ratess = 2131165474;
        public static final int remoted = 2131165475;
        public static final int remotee = 2131165476;
        public static final int right = 2131165477;
        public static final int s = 2131165478;
        public static final int save = 2131165479;
        public static final int savedaikin = 2131165480;
        public static final int savedremote = 2131165481;
        public static final int search_unpress = 2131165482;
        public static final int sharess = 2131165483;
        public static final int smart = 2131165484;
        public static final int speed_unpress = 2131165485;
        public static final int splashtxt = 2131165486;
        public static final int start = 2131165487;
        public static final int startbg = 2131165488;
        public static final int swing_unpress = 2131165489;
        public static final int temperature_bg = 2131165490;
        public static final int temperature_icon = 2131165491;
        public static final int text = 2131165494;
        public static final int three = 2131165495;
        public static final int top = 2131165498;
        public static final int two = 2131165499;
        public static final int twof = 2131165500;
        public static final int type = 2131165501;
        public static final int typeod = 2131165502;
        public static final int typeof = 2131165503;
        public static final int typeofac = 2131165504;
        public static final int typesofac = 2131165505;
        public static final int up_press = 2131165506;
        public static final int up_unpress = 2131165507;
        public static final int use = 2131165508;
        public static final int v_img1 = 2131165509;
        public static final int window = 2131165510;
        public static final int windowss = 2131165511;

        private drawable() {
        }
    }

    public static final class font {
        public static final int rubik_medium = 2131230720;
        public static final int rubik_regular = 2131230721;
        public static final int rubik_semibold = 2131230722;

        private font() {
        }
    }

    public static final class id {
        public static final int acguide = 2131296304;
        public static final int acremotemain = 2131296305;
        public static final int ad = 2131296328;
        public static final int ad_advertiser = 2131296329;
        public static final int ad_app_icon = 2131296330;
        public static final int ad_body = 2131296331;
        public static final int ad_call_to_action = 2131296332;
        public static final int ad_headline = 2131296333;
        public static final int ad_media = 2131296334;
        public static final int ad_native = 2131296335;
        public static final int ad_price = 2131296336;
        public static final int ad_stars = 2131296337;
        public static final int ad_store = 2131296338;
        public static final int adtext = 2131296342;
        public static final int adtitle = 2131296343;
        public static final int animation_view = 2131296351;
        public static final int app_logo = 2131296354;
        public static final int appicon = 2131296355;
        public static final int appname = 2131296356;
        public static final int banner = 2131296365;
        public static final int bannerAds = 2131296366;
        public static final int btnRetry = 2131296383;
        public static final int btn_add_remote = 2131296384;
        public static final int btn_download = 2131296385;
        public static final int btnback = 2131296386;
        public static final int btnmode = 2131296387;
        public static final int btnnext = 2131296388;
        public static final int btnno = 2131296389;
        public static final int btnpower = 2131296390;
        public static final int btnprev = 2131296391;
        public static final int btnspeed = 2131296392;
        public static final int btnswing = 2131296393;
        public static final int btnyes = 2131296394;
        public static final int card = 2131296399;
        public static final int cd_ad = 2131296401;
        public static final int central = 2131296405;
        public static final int contact_name = 2131296429;
        public static final int ductless = 2131296472;
        public static final int edtsearch = 2131296478;
        public static final int english = 2131296482;
        public static final int englishtxt = 2131296483;
        public static final int etext = 2131296486;
        public static final int fl_adplaceholder = 2131296497;
        public static final int floormount = 2131296502;
        public static final int frm_lybnr = 2131296505;
        public static final int frm_lyntv = 2131296506;
        public static final int geothermal = 2131296508;
        public static final int guidetypeofac = 2131296554;
        public static final int hindi = 2131296558;
        public static final int hinditxt = 2131296559;
        public static final int howtouse = 2131296564;
        public static final int hybrid = 2131296565;
        public static final int icon = 2131296566;
        public static final int icon1 = 2131296567;
        public static final int id_leftArrow = 2131296570;
        public static final int id_rightArrow = 2131296571;
        public static final int id_tempture_down = 2131296572;
        public static final int id_tempture_up = 2131296573;
        public static final int id_test_power = 2131296574;
        public static final int laymain = 2131296593;
        public static final int layout_dailog = 2131296595;
        public static final int layout_dailog_no = 2131296596;
        public static final int layout_dailog_yes = 2131296597;
        public static final int laytemp = 2131296598;
        public static final int letstart = 2131296602;
        public static final int lgremote = 2131296603;
        public static final int lgremotes = 2131296604;
        public static final int linear = 2131296608;
        public static final int linears = 2131296609;
        public static final int ll_rename = 2131296612;
        public static final int ll_share = 2131296613;
        public static final int llbnr = 2131296614;
        public static final int loader = 2131296615;
        public static final int lottie = 2131296616;
        public static final int lottie_main = 2131296618;
        public static final int main = 2131296619;
        public static final int main_frame = 2131296620;
        public static final int mback = 2131296643;
        public static final int mback1 = 2131296644;
        public static final int more = 2131296654;
        public static final int moreremote = 2131296655;
        public static final int name = 2131296681;
        public static final int name1 = 2131296682;
        public static final int nativee = 2131296683;
        public static final int nested = 2131296691;
        public static final int next = 2131296695;
        public static final int no = 2131296696;
        public static final int one = 2131296709;
        public static final int onef = 2131296710;
        public static final int other = 2131296711;
        public static final int phone_number = 2131296726;
        public static final int portable = 2131296728;
        public static final int privacy = 2131296731;
        public static final int qrekaAds = 2131296734;
        public static final int qrekaNtiv = 2131296735;
        public static final int rate = 2131296737;
        public static final int recyclerView = 2131296740;
        public static final int recycler_view = 2131296741;
        public static final int rela = 2131296742;
        public static final int root = 2131296750;
        public static final int savedremote = 2131296757;
        public static final int search = 2131296766;
        public static final int setcurrent = 2131296780;
        public static final int setname = 2131296781;
        public static final int settotal = 2131296782;
        public static final int share = 2131296783;
        public static final int smartair = 2131296794;
        public static final int spaceNative = 2131296801;
        public static final int t111 = 2131296828;
        public static final int text = 2131296847;
        public static final int text_description = 2131296854;
        public static final int text_title = 2131296858;
        public static final int three = 2131296865;
        public static final int title = 2131296867;
        public static final int tool = 2131296871;
        public static final int toolbar = 2131296872;
        public static final int toolbar_main = 2131296873;
        public static final int top = 2131296874;
        public static final int tvBnum = 2131296885;
        public static final int tvNnum = 2131296886;
        public static final int tvWait = 2131296887;
        public static final int tvspace = 2131296888;
        public static final int tvtitle = 2131296889;
        public static final int two = 2131296890;
        public static final int twof = 2131296891;
        public static final int txt = 2131296892;
        public static final int txtTitle = 2131296893;
        public static final int txt_dialog = 2131296894;
        public static final int txt_power = 2131296895;
        public static final int typeofac = 2131296896;
        public static final int view = 2131296903;
        public static final int window = 2131296913;
        public static final int yes = 2131296922;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_acguide = 2131492892;
        public static final int activity_discription = 2131492893;
        public static final int activity_exit = 2131492894;
        public static final int activity_favorite = 2131492895;
        public static final int activity_first = 2131492896;
        public static final int activity_guideac = 2131492897;
        public static final int activity_how_to_use = 2131492898;
        public static final int activity_howto_english = 2131492899;
        public static final int activity_howto_hindi = 2131492900;
        public static final int activity_lets_start = 2131492901;
        public static final int activity_loader = 2131492902;
        public static final int activity_loaderone = 2131492903;
        public static final int activity_main = 2131492904;
        public static final int activity_more_ad = 2131492905;
        public static final int activity_next = 2131492906;
        public static final int activity_returncode = 2131492907;
        public static final int activity_select_remote = 2131492908;
        public static final int activity_splash = 2131492909;
        public static final int activity_typeofac = 2131492910;
        public static final int banner_ad_layout = 2131492911;
        public static final int dailog_remove = 2131492915;
        public static final int dialog_connection = 2131492931;
        public static final int dialog_screen_ad_loading = 2131492932;
        public static final int item_favorite = 2131492952;
        public static final int item_moread = 2131492953;
        public static final int my_powerbutton_page = 2131493000;
        public static final int my_remotepage = 2131493001;
        public static final int nativ_content_layout = 2131493002;
        public static final int native_ad_layout = 2131493003;
        public static final int notify = 2131493010;
        public static final int other_fenrivio_page = 2131493011;
        public static final int other_ad_device = 2131493012;
        public static final int other_power_button_page = 2131493013;
        public static final int other_select_device = 2131493014;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int daikin = 2131755008;
        public static final int lloyd = 2131755009;
        public static final int loadingg = 2131755010;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int disc = 2131820600;
        public static final int disc1 = 2131820601;
        public static final int disc2 = 2131820602;
        public static final int disc3 = 2131820603;
        public static final int disc4 = 2131820604;
        public static final int rate_us_text = 2131820820;
        public static final int remote_confirm = 2131820821;
        public static final int share_chooser = 2131820830;
        public static final int snackbar_no_share_app = 2131820831;

        private string() {
        }
    }

    public static final class style {
        public static final int AdAttribution = 2131886080;
        public static final int Theme_FenriVioControlForLG = 2131886553;

        private style() {
        }
    }

    private R() {
    }
}
