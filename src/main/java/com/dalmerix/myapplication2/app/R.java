package com.dalmerix.myapplication2.app;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background = 0x7f020000;
        public static final int background_kitkat_black = 0x7f020001;
        public static final int background_kitkat_blue = 0x7f020002;
        public static final int background_kitkat_gray = 0x7f020003;
        public static final int background_kitkat_green = 0x7f020004;
        public static final int background_kitkat_orange = 0x7f020005;
        public static final int background_kitkat_purple = 0x7f020006;
        public static final int background_kitkat_red = 0x7f020007;
        public static final int background_kitkat_white = 0x7f020008;
        public static final int background_standard_black = 0x7f020009;
        public static final int background_standard_blue = 0x7f02000a;
        public static final int background_standard_gray = 0x7f02000b;
        public static final int background_standard_green = 0x7f02000c;
        public static final int background_standard_orange = 0x7f02000d;
        public static final int background_standard_purple = 0x7f02000e;
        public static final int background_standard_red = 0x7f02000f;
        public static final int background_standard_white = 0x7f020010;
        public static final int body_2 = 0x7f020011;
        public static final int body_3 = 0x7f020012;
        public static final int body_bear = 0x7f020013;
        public static final int body_bear_bak = 0x7f020014;
        public static final int butstart = 0x7f020015;
        public static final int button_style = 0x7f020016;
        public static final int buttons_1 = 0x7f020017;
        public static final int buttons_2 = 0x7f020018;
        public static final int buttons_3 = 0x7f020019;
        public static final int card_1 = 0x7f02001a;
        public static final int card_2 = 0x7f02001b;
        public static final int card_3 = 0x7f02001c;
        public static final int card_4 = 0x7f02001d;
        public static final int card_5 = 0x7f02001e;
        public static final int card_6 = 0x7f02001f;
        public static final int case696475 = 0x7f020020;
        public static final int case_1 = 0x7f020021;
        public static final int case_2 = 0x7f020022;
        public static final int case_3 = 0x7f020023;
        public static final int case_4 = 0x7f020024;
        public static final int case_5 = 0x7f020025;
        public static final int chocolate_1 = 0x7f020026;
        public static final int chocolate_2 = 0x7f020027;
        public static final int chocolate_3 = 0x7f020028;
        public static final int chocolate_4 = 0x7f020029;
        public static final int chocolate_5 = 0x7f02002a;
        public static final int chocolate_6 = 0x7f02002b;
        public static final int chocolate_7 = 0x7f02002c;
        public static final int chocolate_8 = 0x7f02002d;
        public static final int common_btn = 0x7f02002e;
        public static final int common_btn2 = 0x7f02002f;
        public static final int custom_btn_disable = 0x7f020030;
        public static final int custom_btn_focus = 0x7f020031;
        public static final int custom_btn_nbackormal = 0x7f020032;
        public static final int custom_btn_normal = 0x7f020033;
        public static final int custom_btn_press = 0x7f020034;
        public static final int demo = 0x7f020035;
        public static final int dish_1 = 0x7f020036;
        public static final int dish_2 = 0x7f020037;
        public static final int dish_3 = 0x7f020038;
        public static final int dish_4 = 0x7f020039;
        public static final int dish_example = 0x7f02003a;
        public static final int eye_1 = 0x7f02003b;
        public static final int eye_2 = 0x7f02003c;
        public static final int eye_3 = 0x7f02003d;
        public static final int glass_1 = 0x7f02003e;
        public static final int glass_2 = 0x7f02003f;
        public static final int glassmask = 0x7f020040;
        public static final int ic_launcher = 0x7f020041;
        public static final int icdemo = 0x7f020042;
        public static final int icon_dark_edit = 0x7f020043;
        public static final int icon_dark_exit = 0x7f020044;
        public static final int icon_dark_info = 0x7f020045;
        public static final int icon_dark_redo = 0x7f020046;
        public static final int icon_dark_refresh = 0x7f020047;
        public static final int icon_dark_save = 0x7f020048;
        public static final int icon_dark_share = 0x7f020049;
        public static final int icon_dark_undo = 0x7f02004a;
        public static final int icon_light_edit = 0x7f02004b;
        public static final int icon_light_exit = 0x7f02004c;
        public static final int icon_light_info = 0x7f02004d;
        public static final int icon_light_redo = 0x7f02004e;
        public static final int icon_light_refresh = 0x7f02004f;
        public static final int icon_light_save = 0x7f020050;
        public static final int icon_light_share = 0x7f020051;
        public static final int icon_light_undo = 0x7f020052;
        public static final int line = 0x7f020053;
        public static final int listviewbackgroung1 = 0x7f020054;
        public static final int listviewbackgroung2 = 0x7f020055;
        public static final int loading = 0x7f020056;
        public static final int mouse = 0x7f020057;
        public static final int mouseclick = 0x7f020058;
        public static final int ribbon_1 = 0x7f020059;
        public static final int ribbon_2 = 0x7f02005a;
        public static final int ribbon_3 = 0x7f02005b;
        public static final int ribbon_4 = 0x7f02005c;
        public static final int ribbon_5 = 0x7f02005d;
        public static final int ribbon_cut1 = 0x7f02005e;
        public static final int ribbon_cut2 = 0x7f02005f;
        public static final int ribbon_cut3 = 0x7f020060;
        public static final int ribbon_cut4 = 0x7f020061;
        public static final int ribbon_cut5 = 0x7f020062;
        public static final int scrollbar_vertical_thumb = 0x7f020063;
        public static final int scrollbar_vertical_track = 0x7f020064;
        public static final int selector_kitkat_square_undobutton = 0x7f020065;
        public static final int selector_kitkat_undobutton = 0x7f020066;
        public static final int selector_undobutton = 0x7f020067;
        public static final int shape_kitkat_square_undobarfocused = 0x7f020068;
        public static final int shape_kitkat_square_undobarselected = 0x7f020069;
        public static final int shape_kitkat_undobarfocused = 0x7f02006a;
        public static final int shape_kitkat_undobarselected = 0x7f02006b;
        public static final int shape_undobarfocused = 0x7f02006c;
        public static final int shape_undobarselected = 0x7f02006d;
        public static final int startbackground = 0x7f02006e;
        public static final int tip_4 = 0x7f02006f;
        public static final int tipimages = 0x7f020070;
        public static final int tipimages2 = 0x7f020071;
    }

    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int dummy_layout=0x7f030001;
        public static final int httpphotolayout=0x7f030002;
        public static final int movicelayout=0x7f030003;
        public static final int mydialogchoosetype0=0x7f030004;
        public static final int mydialogchoosetype1=0x7f030005;
        public static final int mydialogchoosetype2=0x7f030006;
        public static final int mydialogchoosetype3=0x7f030007;
        public static final int mydialogchoosetype4=0x7f030008;
        public static final int mydialogchoosetype5=0x7f030009;
        public static final int mydialogchoosetype6=0x7f03000a;
        public static final int mydialogchoosetype7=0x7f03000b;
        public static final int mydialogmakecard=0x7f03000c;
        public static final int mydialogmakecardwritetext=0x7f03000d;
        public static final int mydialogyno=0x7f03000e;
        public static final int overlay_view=0x7f03000f;
        public static final int overlay_view1=0x7f030010;
        public static final int overlay_view2=0x7f030011;
        public static final int overlay_view3=0x7f030012;
        public static final int startmenulayout=0x7f030013;
        public static final int superactivitytoast_button=0x7f030014;
        public static final int superactivitytoast_progresscircle=0x7f030015;
        public static final int superactivitytoast_progresshorizontal=0x7f030016;
        public static final int supercardtoast=0x7f030017;
        public static final int supercardtoast_button=0x7f030018;
        public static final int supercardtoast_progresscircle=0x7f030019;
        public static final int supercardtoast_progresshorizontal=0x7f03001a;
        public static final int supertoast=0x7f03001b;
        public static final int testlayout=0x7f03001c;
    }

    public static final class menu {
        public static final int menu = 0x7f0b0000;
    }

    public static final class string {
        public static final int app_name =0x7f090000;
        public static final int butcancle =0x7f090001;

        public static final int butexit =0x7f090002;
        public static final int butorisize =0x7f090003;
        public static final int butrechoose =0x7f090004;
        public static final int butredo =0x7f090005;
        public static final int butremove =0x7f090006;
        public static final int butsave =0x7f090007;
        public static final int butshare =0x7f090008;
        public static final int butstartgame =0x7f090009;
        public static final int butsure =0x7f09000a;
        public static final int button =0x7f09000b;
        public static final int ch =0x7f09000c;

        public static final int complete =0x7f09000d;
        public static final int editview =0x7f09000e;
        public static final int hello_world =0x7f09000f;
        public static final int ibbackstep =0x7f090010;
        public static final int lovepresent =0x7f090011;
        public static final int menu_settings =0x7f090012;

        public static final int share_title =0x7f090013;
        public static final int space =0x7f090014;
        public static final int test =0x7f090015;
        public static final int textView6 =0x7f090016;


        public static final int textview =0x7f090017;
        public static final int textview1 =0x7f090018;
        public static final int textview2 =0x7f090019;
        public static final int textview4 =0x7f09001a;
        public static final int textview5 =0x7f09001b;
        public static final int textview6 =0x7f09001c;

        public static final int textview7 =0x7f09001d;
        public static final int textview8 =0x7f09001e;
        public static final int textview9 =0x7f09001f;

    }

    public static final class color {
        public static final int black =0x7f060000;
        public static final int color1 =0x7f060001;
        public static final int color2 =0x7f060002;
        public static final int color3 =0x7f060003;
        public static final int color4 =0x7f060004;
        public static final int color5 =0x7f060005;
        public static final int color6 =0x7f060006;
        public static final int color7 =0x7f060007;
        public static final int dark_gray =0x7f060008;
        public static final int light_gray =0x7f060009;
        public static final int transparent =0x7f06000a;
        public static final int white =0x7f06000b;
    }

    public static final class id {
        public static final int body_2 =0x7f080000;

        public static final int body_3 =0x7f080001;
        public static final int body_bear =0x7f080002;
        public static final int butcancle =0x7f080003;
        public static final int butcomplete =0x7f080004;
        public static final int butexit =0x7f080005;
        public static final int butmoveagin =0x7f080006;
        public static final int butorisize =0x7f080007;

        public static final int butrechoose =0x7f080008;
        public static final int butredo =0x7f080009;
        public static final int butremove =0x7f08000a;
        public static final int butsave =0x7f08000b;
        public static final int butshare =0x7f08000c;
        public static final int butstartgame =0x7f08000d;
        public static final int button =0x7f080059;
        public static final int button01 =0x7f08000e;
        public static final int buttons_1 =0x7f08000f;
        public static final int buttons_2 =0x7f080010;

        public static final int buttons_3 =0x7f080011;
        public static final int case_1 =0x7f080012;
        public static final int case_2 =0x7f080013;
        public static final int case_3 =0x7f080014;
        public static final int case_4 =0x7f080015;
        public static final int case_5 =0x7f080016;
        public static final int dialoglinearlayout =0x7f080017;
        public static final int dish_1 =0x7f080018;
        public static final int dish_2 =0x7f080019;
        public static final int dish_3 =0x7f08001a;

        public static final int dish_4 =0x7f08001b;
        public static final int eye_1 =0x7f08001c;
        public static final int eye_2 =0x7f08001d;
        public static final int ib0 =0x7f08001e;
        public static final int ib1 =0x7f08001f;

        public static final int ib2 =0x7f080020;
        public static final int ib3 =0x7f080021;
        public static final int ib4 =0x7f080022;
        public static final int ib5 =0x7f080023;
        public static final int ib6 =0x7f080024;
        public static final int ibbackstep =0x7f080025;
        public static final int ivyon =0x7f080026;
        public static final int leanerlayout =0x7f080027;
        public static final int linearlayoutcard =0x7f080028;
        public static final int myscrollview =0x7f080029;
        public static final int myvideoviewlinearlayout =0x7f08002a;
        public static final int nameTextview =0x7f08002b;
        public static final int overlayLayout =0x7f08002c;
        public static final int ribbon_1 =0x7f08002d;
        public static final int ribbon_2 =0x7f08002e;
        public static final int ribbon_3 =0x7f08002f;
        public static final int ribbon_4 =0x7f080030;
        public static final int ribbon_5 =0x7f080031;
        public static final int subscrollviewlayout =0x7f080032;
        public static final int subview =0x7f080033;
        public static final int surfaceviewlayout =0x7f080034;
        public static final int textview1 =0x7f080035;

        public static final int textview5 =0x7f080036;
        public static final int textview6 =0x7f080037;
        public static final int textview7 =0x7f080038;
        public static final int textview8 =0x7f080039;
        public static final int textview9 =0x7f08003a;
        public static final int tipimage =0x7f08003b;
        public static final int tvib0read =0x7f08003c;
        public static final int tvib1read =0x7f08003d;
        public static final int tvib2read =0x7f08003e;

        public static final int ynolinearlayout =0x7f08003f;
        public static final int surfaceView =0x7f080040;
        public static final int progressBar =0x7f080041;
        public static final int scrollView =0x7f080042;
        public static final int ib7 =0x7f080043;
        public static final int ib8 =0x7f080044;
        public static final int ib9 =0x7f080045;
        public static final int card_container =0x7f080046;
        public static final int textView2 =0x7f080047;
        public static final int textView =0x7f080048;
        public static final int view =0x7f080049;
        public static final int textView6 =0x7f08004a;
        public static final int imageView =0x7f08004b;
        public static final int horizontalScrollView =0x7f08004c;
        public static final int textView1 =0x7f08004d;
        public static final int textView3 =0x7f08004e;
        public static final int textView4 =0x7f08004f;
        public static final int textView5 =0x7f080050;
        public static final int textView7 =0x7f080051;
        public static final int textView8 =0x7f080052;
        public static final int editText =0x7f080053;
        public static final int spinner =0x7f080054;
        public static final int spinner2 =0x7f080055;
        public static final int seekBar =0x7f080056;
        public static final int imageView2 =0x7f080057;
        public static final int imageView3 =0x7f080058;
        public static final int root_layout =0x7f08005b;
        public static final int viewFlipper =0x7f08005a;
        public static final int progress_bar =0x7f08005e;
        public static final int divider =0x7f08005d;
        public static final int message_textview =0x7f08005c;
        public static final int opt1 =0x7f08005f;
        public static final int opt11 =0x7f080060;
        public static final int opt12 =0x7f080061;
        public static final int opt14 =0x7f080062;
    }

    public static final class style {
        public static final int AppTheme =0x7f0a0000;
        public static final int Buttonstyle =0x7f0a0001;
        public static final int DefaultRootLayout =0x7f0a0002;
        public static final int DefaultText =0x7f0a0003;
        public static final int DialogAnimationstyle =0x7f0a0004;
        public static final int MyDialog =0x7f0a0005;
        public static final int SuperActivityToast_Button_Button =0x7f0a0006;
        public static final int SuperActivityToast_Button_Divider =0x7f0a0007;
        public static final int SuperActivityToast_Button_RootLayout =0x7f0a0008;
        public static final int SuperActivityToast_Button_TextView =0x7f0a0009;
        public static final int SuperActivityToast_ProgressHorizontal_ProgressBar =0x7f0a000a;
        public static final int SuperActivityToast_ProgressHorizontal_RootLayout =0x7f0a000b;
        public static final int SuperActivityToast_ProgressHorizontal_TextView =0x7f0a000c;
        public static final int SuperActivityToast_Progress_ProgressBar =0x7f0a000d;
        public static final int SuperActivityToast_Progress_TextView =0x7f0a000e;
        public static final int SuperCardToast_Button_RootLayout =0x7f0a000f;
        public static final int dialog =0x7f0a0010;
        public static final int dialogcardstyle =0x7f0a0011;
        public static final int dialostyle =0x7f0a0012;
    }

    public static final class raw {
        public static final int backgroundmusic =0x7f050000;
        public static final int backgroundmusic2 =0x7f050001;
        public static final int body_2pick =0x7f050002;
        public static final int body_3click =0x7f050003;
        public static final int body_bearclick =0x7f050004;
        public static final int click =0x7f050005;
        public static final int open =0x7f050006;
        public static final int savemov =0x7f050007;
        public static final int saveover =0x7f050008;
        public static final int startmovie =0x7f050009;
        public static final int mtv =0x7f05000a;
    }

    public static final class dimen {
        public static final int buttontoast_hover =0x7f070000;
        public static final int buttontoast_x_padding =0x7f070001;
        public static final int cardtoast_margin =0x7f070002;
        public static final int dp120 =0x7f070003;
        public static final int dp20 =0x7f070004;
        public static final int dp200 =0x7f070005;
        public static final int dp25 =0x7f070006;
        public static final int dp30 =0x7f070007;
        public static final int dp300 =0x7f070008;
        public static final int dp50 =0x7f070009;
        public static final int dp600 =0x7f07000a;
        public static final int dp720 =0x7f07000b;
        public static final int dp80 =0x7f07000c;
        public static final int toast_hover =0x7f07000d;
    }

    public static final class anim {
        public static final int alpha =0x7f040000;
        public static final int fadein =0x7f040001;
        public static final int fadeout =0x7f040002;
        public static final int scale =0x7f040003;
    }


}
