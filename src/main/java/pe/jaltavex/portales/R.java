package pe.jaltavex.portales;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int apparka_color7 = 0x7f05001d;

        public static int black = 0x7f050022;

        public static int color_apparka = 0x7f05003a;

        public static int ic_launcher_background = 0x7f050085;

        public static int purple_200 = 0x7f05028a;

        public static int purple_500 = 0x7f05028b;

        public static int purple_700 = 0x7f05028c;

        public static int teal_200 = 0x7f0503f3;

        public static int teal_700 = 0x7f0503f4;

        public static int white = 0x7f0503fd;
    }

    public static final class drawable {
        private drawable() {}

        public static int apparka_car = 0x7f070077;

        public static int apparka_header = 0x7f070078;

        public static int apparka_lila = 0x7f070079;

        public static int apparka_logo = 0x7f07007a;

        public static int apparka_logo2 = 0x7f07007b;

        public static int apparka_white = 0x7f07007c;

        public static int apparkilometro_end = 0x7f07007d;

        public static int apparkilometro_icon = 0x7f07007e;

        public static int apparkilometro_start = 0x7f07007f;

        public static int background = 0x7f070084;

        public static int camera_permission = 0x7f0700a8;

        public static int car_icon = 0x7f0700aa;

        public static int ctrlpass_icon = 0x7f0700d8;

        public static int enuna_new1 = 0x7f0700e0;

        public static int enuna_new2 = 0x7f0700e1;

        public static int enuna_new3 = 0x7f0700e2;

        public static int enuna_new4 = 0x7f0700e3;

        public static int header_enuna = 0x7f0700e6;

        public static int ic_launcher_background = 0x7f0700ff;

        public static int ic_launcher_foreground = 0x7f070100;

        public static int icon_car_km = 0x7f070115;

        public static int icon_logo = 0x7f070116;

        public static int icon_qr = 0x7f070117;

        public static int icons_abonado = 0x7f070118;

        public static int icons_account_car = 0x7f070119;

        public static int icons_account_cash = 0x7f07011a;

        public static int icons_account_help = 0x7f07011b;

        public static int icons_account_profile = 0x7f07011c;

        public static int icons_account_txs = 0x7f07011d;

        public static int icons_add_plate = 0x7f07011e;

        public static int icons_arrow_left = 0x7f07011f;

        public static int icons_arrow_right = 0x7f070120;

        public static int icons_automatic = 0x7f070121;

        public static int icons_back = 0x7f070122;

        public static int icons_ball_green = 0x7f070123;

        public static int icons_ball_red = 0x7f070124;

        public static int icons_barrera = 0x7f070125;

        public static int icons_bill = 0x7f070126;

        public static int icons_calendar = 0x7f070127;

        public static int icons_car = 0x7f070128;

        public static int icons_card = 0x7f070129;

        public static int icons_card_mastercard = 0x7f07012a;

        public static int icons_card_selected = 0x7f07012b;

        public static int icons_card_unselected = 0x7f07012c;

        public static int icons_card_visa = 0x7f07012d;

        public static int icons_circle = 0x7f07012e;

        public static int icons_circle_purple = 0x7f07012f;

        public static int icons_clock = 0x7f070130;

        public static int icons_close = 0x7f070131;

        public static int icons_ctrl_pass = 0x7f070132;

        public static int icons_default = 0x7f070133;

        public static int icons_delete = 0x7f070134;

        public static int icons_delete_plate = 0x7f070135;

        public static int icons_document = 0x7f070136;

        public static int icons_down = 0x7f070137;

        public static int icons_ellipse = 0x7f070138;

        public static int icons_ellipse_white = 0x7f070139;

        public static int icons_enuna = 0x7f07013a;

        public static int icons_enuna_logo = 0x7f07013b;

        public static int icons_error = 0x7f07013c;

        public static int icons_flash_off = 0x7f07013d;

        public static int icons_flash_on = 0x7f07013e;

        public static int icons_gmail = 0x7f07013f;

        public static int icons_google = 0x7f070140;

        public static int icons_hand = 0x7f070141;

        public static int icons_help = 0x7f070142;

        public static int icons_help_center_black = 0x7f070143;

        public static int icons_help_circle = 0x7f070144;

        public static int icons_home_off = 0x7f070145;

        public static int icons_home_on = 0x7f070146;

        public static int icons_info = 0x7f070147;

        public static int icons_invoce = 0x7f070148;

        public static int icons_letter = 0x7f070149;

        public static int icons_license_plate = 0x7f07014a;

        public static int icons_location = 0x7f07014b;

        public static int icons_logo_pagoauto = 0x7f07014c;

        public static int icons_mail = 0x7f07014d;

        public static int icons_map_pin_blue = 0x7f07014e;

        public static int icons_map_pin_blue_enuna = 0x7f07014f;

        public static int icons_map_pin_orange = 0x7f070150;

        public static int icons_map_pin_orange_enuna = 0x7f070151;

        public static int icons_map_pin_red = 0x7f070152;

        public static int icons_marker_uva = 0x7f070153;

        public static int icons_new_abonado = 0x7f070154;

        public static int icons_parking = 0x7f070155;

        public static int icons_pays_ok = 0x7f070156;

        public static int icons_pencil = 0x7f070157;

        public static int icons_peru = 0x7f070158;

        public static int icons_phone = 0x7f070159;

        public static int icons_plus = 0x7f07015a;

        public static int icons_plus_white = 0x7f07015b;

        public static int icons_profile = 0x7f07015c;

        public static int icons_profile_off = 0x7f07015d;

        public static int icons_profile_on = 0x7f07015e;

        public static int icons_rimac = 0x7f07015f;

        public static int icons_round_close = 0x7f070160;

        public static int icons_search_places = 0x7f070161;

        public static int icons_services_abonado = 0x7f070162;

        public static int icons_services_off = 0x7f070163;

        public static int icons_services_on = 0x7f070164;

        public static int icons_services_soat = 0x7f070165;

        public static int icons_station_empty = 0x7f070166;

        public static int icons_success = 0x7f070167;

        public static int icons_ticket = 0x7f070168;

        public static int icons_ticketv2 = 0x7f070169;

        public static int icons_time = 0x7f07016a;

        public static int icons_timer = 0x7f07016b;

        public static int icons_up = 0x7f07016c;

        public static int icons_user = 0x7f07016d;

        public static int icons_visa = 0x7f07016e;

        public static int icons_wallet = 0x7f07016f;

        public static int icons_whatsapp = 0x7f070170;

        public static int iniciar_sesion = 0x7f070171;

        public static int libro_reclamaciones = 0x7f070172;

        public static int location_permission = 0x7f070175;

        public static int splash_apparkilometros_1 = 0x7f0701f2;

        public static int splash_apparkilometros_2 = 0x7f0701f3;

        public static int splash_apparkilometros_3 = 0x7f0701f4;

        public static int warning_icon = 0x7f0701ff;

        public static int welcome1 = 0x7f070200;
    }

    public static final class font {
        private font() {}

        public static int inter_18pt_black = 0x7f080000;

        public static int inter_18pt_blackitalic = 0x7f080001;

        public static int inter_18pt_bold = 0x7f080002;

        public static int inter_18pt_bolditalic = 0x7f080003;

        public static int inter_18pt_extrabold = 0x7f080004;

        public static int inter_18pt_extrabolditalic = 0x7f080005;

        public static int inter_18pt_extralight = 0x7f080006;

        public static int inter_18pt_extralightitalic = 0x7f080007;

        public static int inter_18pt_italic = 0x7f080008;

        public static int inter_18pt_light = 0x7f080009;

        public static int inter_18pt_lightitalic = 0x7f08000a;

        public static int inter_18pt_medium = 0x7f08000b;

        public static int inter_18pt_mediumitalic = 0x7f08000c;

        public static int inter_18pt_regular = 0x7f08000d;

        public static int inter_18pt_semibold = 0x7f08000e;

        public static int inter_18pt_semibolditalic = 0x7f08000f;

        public static int inter_18pt_thin = 0x7f080010;

        public static int inter_18pt_thinitalic = 0x7f080011;

        public static int inter_24pt_black = 0x7f080012;

        public static int inter_24pt_blackitalic = 0x7f080013;

        public static int inter_24pt_bold = 0x7f080014;

        public static int inter_24pt_bolditalic = 0x7f080015;

        public static int inter_24pt_extrabold = 0x7f080016;

        public static int inter_24pt_extrabolditalic = 0x7f080017;

        public static int inter_24pt_extralight = 0x7f080018;

        public static int inter_24pt_extralightitalic = 0x7f080019;

        public static int inter_24pt_italic = 0x7f08001a;

        public static int inter_24pt_light = 0x7f08001b;

        public static int inter_24pt_lightitalic = 0x7f08001c;

        public static int inter_24pt_medium = 0x7f08001d;

        public static int inter_24pt_mediumitalic = 0x7f08001e;

        public static int inter_24pt_regular = 0x7f08001f;

        public static int inter_24pt_semibold = 0x7f080020;

        public static int inter_24pt_semibolditalic = 0x7f080021;

        public static int inter_24pt_thin = 0x7f080022;

        public static int inter_24pt_thinitalic = 0x7f080023;

        public static int inter_28pt_black = 0x7f080024;

        public static int inter_28pt_blackitalic = 0x7f080025;

        public static int inter_28pt_bold = 0x7f080026;

        public static int inter_28pt_bolditalic = 0x7f080027;

        public static int inter_28pt_extrabold = 0x7f080028;

        public static int inter_28pt_extrabolditalic = 0x7f080029;

        public static int inter_28pt_extralight = 0x7f08002a;

        public static int inter_28pt_extralightitalic = 0x7f08002b;

        public static int inter_28pt_italic = 0x7f08002c;

        public static int inter_28pt_light = 0x7f08002d;

        public static int inter_28pt_lightitalic = 0x7f08002e;

        public static int inter_28pt_medium = 0x7f08002f;

        public static int inter_28pt_mediumitalic = 0x7f080030;

        public static int inter_28pt_regular = 0x7f080031;

        public static int inter_28pt_semibold = 0x7f080032;

        public static int inter_28pt_semibolditalic = 0x7f080033;

        public static int inter_28pt_thin = 0x7f080034;

        public static int inter_28pt_thinitalic = 0x7f080035;

        public static int nunito_black = 0x7f080040;

        public static int nunito_black_italic = 0x7f080041;

        public static int nunito_bold = 0x7f080042;

        public static int nunito_bold_italic = 0x7f080043;

        public static int nunito_extrabold = 0x7f080044;

        public static int nunito_extrabold_italic = 0x7f080045;

        public static int nunito_extralight = 0x7f080046;

        public static int nunito_extralight_italic = 0x7f080047;

        public static int nunito_italic = 0x7f080048;

        public static int nunito_light = 0x7f080049;

        public static int nunito_light_italic = 0x7f08004a;

        public static int nunito_medium = 0x7f08004b;

        public static int nunito_medium_italic = 0x7f08004c;

        public static int nunito_regular = 0x7f08004d;

        public static int nunito_semibold = 0x7f08004e;

        public static int nunito_semibold_italic = 0x7f08004f;
    }

    public static final class id {
        private id() {}

        public static int map = 0x7f0901b0;
    }

    public static final class layout {
        private layout() {}

        public static int layout = 0x7f0c004b;

        public static int layout_map = 0x7f0c004c;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;

        public static int ic_launcher_foreground = 0x7f0d0001;

        public static int ic_launcher_round = 0x7f0d0002;

        public static int ic_launcher_round_v2 = 0x7f0d0003;

        public static int ic_launcher_v2 = 0x7f0d0004;
    }

    public static final class plurals {
        private plurals() {}

        public static int enuna_abonado_details_label02 = 0x7f0f0000;

        public static int hours = 0x7f0f0001;

        public static int minutes = 0x7f0f0002;

        public static int seconds = 0x7f0f0004;
    }

    public static final class raw {
        private raw() {}

        public static int abonados = 0x7f100000;

        public static int acceso_digital = 0x7f100001;

        public static int apparkilometros = 0x7f100003;

        public static int auto = 0x7f100005;

        public static int construccion = 0x7f100006;

        public static int en_una = 0x7f100007;

        public static int near_stations = 0x7f10000b;

        public static int pay_plate = 0x7f10000c;

        public static int pay_ticket = 0x7f10000d;

        public static int reservas = 0x7f100010;

        public static int soat = 0x7f100011;
    }

    public static final class string {
        private string() {}

        public static int afiliar_automatico_link = 0x7f11001e;

        public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f11001f;

        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f110020;

        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f110021;

        public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f110022;

        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f110023;

        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f110024;

        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f110025;

        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f110026;

        public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f110027;

        public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f110028;

        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110029;

        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f11002a;

        public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f11002b;

        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f11002c;

        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f11002d;

        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f11002e;

        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f11002f;

        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f110030;

        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f110031;

        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f110032;

        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f110033;

        public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f110034;

        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f110035;

        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f110036;

        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f110037;

        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f110038;

        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f110039;

        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f11003a;

        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f11003b;

        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f11003c;

        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f11003d;

        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f11003e;

        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f11003f;

        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f110040;

        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f110041;

        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f110042;

        public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f110043;

        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f110044;

        public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f110045;

        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f110046;

        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f110047;

        public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f110048;

        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110049;

        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f11004a;

        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f11004b;

        public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f11004c;

        public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f11004d;

        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f11004e;

        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f11004f;

        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f110050;

        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f110051;

        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f110052;

        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f110053;

        public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f110054;

        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f110055;

        public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f110056;

        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f110057;

        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f110058;

        public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f110059;

        public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f11005a;

        public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f11005b;

        public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f11005c;

        public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f11005d;

        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f11005e;

        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f11005f;

        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f110060;

        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f110061;

        public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f110062;

        public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f110063;

        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110064;

        public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f110065;

        public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f110066;

        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f110067;

        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f110068;

        public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f110069;

        public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f11006a;

        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f11006b;

        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f11006c;

        public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f11006d;

        public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f11006e;

        public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f11006f;

        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f110070;

        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f110071;

        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f110072;

        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f110073;

        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f110074;

        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f110075;

        public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f110076;

        public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f110077;

        public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f110078;

        public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f110079;

        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f11007a;

        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f11007b;

        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f11007c;

        public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f11007d;

        public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f11007e;

        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f11007f;

        public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f110080;

        public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f110081;

        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f110082;

        public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f110083;

        public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110084;

        public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f110085;

        public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f110086;

        public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f110087;

        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f110088;

        public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f110089;

        public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f11008a;

        public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f11008b;

        public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f11008c;

        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f11008d;

        public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f11008e;

        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f11008f;

        public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f110090;

        public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f110091;

        public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f110092;

        public static int app_name = 0x7f110096;

        public static int apparka_card_title = 0x7f110097;

        public static int apparka_dialog_title01 = 0x7f110098;

        public static int apparka_dialog_title02 = 0x7f110099;

        public static int apparka_error_general = 0x7f11009a;

        public static int apparka_otra_tarjeta = 0x7f11009b;

        public static int apparkilometros_label01 = 0x7f11009c;

        public static int apparkilometros_label02 = 0x7f11009d;

        public static int apparkilometros_label03 = 0x7f11009e;

        public static int apparkilometros_label04 = 0x7f11009f;

        public static int apparkilometros_label05 = 0x7f1100a0;

        public static int apparkilometros_label06 = 0x7f1100a1;

        public static int apparkilometros_label07 = 0x7f1100a2;

        public static int apparkilometros_label08 = 0x7f1100a3;

        public static int apparkilometros_label09 = 0x7f1100a4;

        public static int apparkilometros_label10 = 0x7f1100a5;

        public static int apparkilometros_label11 = 0x7f1100a6;

        public static int apparkilometros_label12 = 0x7f1100a7;

        public static int apparkilometros_label13 = 0x7f1100a8;

        public static int apparkilometros_label14 = 0x7f1100a9;

        public static int apparkilometros_label15 = 0x7f1100aa;

        public static int apparkilometros_terminos_link = 0x7f1100ab;

        public static int autorizacion_nuevos_clientes_link = 0x7f1100ae;

        public static int basic_information_step1_label01 = 0x7f1100b0;

        public static int basic_information_step1_label02 = 0x7f1100b1;

        public static int basic_information_step1_label03 = 0x7f1100b2;

        public static int basic_information_step1_label04 = 0x7f1100b3;

        public static int basic_information_step1_label05 = 0x7f1100b4;

        public static int basic_information_step1_label06 = 0x7f1100b5;

        public static int basic_information_step1_label07 = 0x7f1100b6;

        public static int basic_information_step1_label08 = 0x7f1100b7;

        public static int basic_information_step1_label09 = 0x7f1100b8;

        public static int basic_information_step1_label10 = 0x7f1100b9;

        public static int basic_information_step1_label11 = 0x7f1100ba;

        public static int basic_information_step1_subtitle = 0x7f1100bb;

        public static int basic_information_step1_title = 0x7f1100bc;

        public static int basic_information_step2_label01 = 0x7f1100bd;

        public static int basic_information_step2_label02 = 0x7f1100be;

        public static int basic_information_step2_label03 = 0x7f1100bf;

        public static int basic_information_step2_label04 = 0x7f1100c0;

        public static int basic_information_step2_label04_link = 0x7f1100c1;

        public static int basic_information_step2_label05 = 0x7f1100c2;

        public static int basic_information_step2_label05_link = 0x7f1100c3;

        public static int basic_information_step2_label06 = 0x7f1100c4;

        public static int basic_information_step2_label07 = 0x7f1100c5;

        public static int basic_information_step2_label08 = 0x7f1100c6;

        public static int basic_information_step2_label09 = 0x7f1100c7;

        public static int basic_information_step2_label10 = 0x7f1100c8;

        public static int basic_information_step2_label10_link = 0x7f1100c9;

        public static int basic_information_step2_subtitle = 0x7f1100ca;

        public static int basic_information_step2_title = 0x7f1100cb;

        public static int canjear_beneficios_akm = 0x7f1100d9;

        public static int canjear_beneficios_canjear = 0x7f1100da;

        public static int canjear_beneficios_empty_message = 0x7f1100db;

        public static int canjear_beneficios_estacionamiento_vip = 0x7f1100dc;

        public static int canjear_beneficios_horas_gratis = 0x7f1100dd;

        public static int canjear_beneficios_km_acumulados = 0x7f1100de;

        public static int canjear_beneficios_servicio_lavado = 0x7f1100df;

        public static int canjear_beneficios_servicio_tecnico = 0x7f1100e0;

        public static int canjear_beneficios_title = 0x7f1100e1;

        public static int cards_label01 = 0x7f1100e4;

        public static int cards_label02 = 0x7f1100e5;

        public static int cards_label03 = 0x7f1100e6;

        public static int cards_label04 = 0x7f1100e7;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1100f3;

        public static int ctrlpass_label01 = 0x7f11011f;

        public static int ctrlpass_label02 = 0x7f110120;

        public static int ctrlpass_label03 = 0x7f110121;

        public static int ctrlpass_label04 = 0x7f110122;

        public static int ctrlpass_subscriptor_label01 = 0x7f110123;

        public static int ctrlpass_subscriptor_label02 = 0x7f110124;

        public static int ctrlpass_subscriptor_label03 = 0x7f110125;

        public static int ctrlpass_subscriptor_label04 = 0x7f110126;

        public static int currency_symbol = 0x7f110128;

        public static int datetime_picker_cancelar = 0x7f11012a;

        public static int datetime_picker_ok = 0x7f11012b;

        public static int deafiliar_automatico_link = 0x7f11012c;

        public static int detalle_beneficio_aplican_terminos = 0x7f110135;

        public static int detalle_beneficio_aplican_terminos_interno = 0x7f110136;

        public static int detalle_beneficio_descripcion_ejemplo = 0x7f110137;

        public static int detalle_beneficio_popup_canjeado_mensaje = 0x7f110138;

        public static int detalle_beneficio_popup_canjeado_titulo = 0x7f110139;

        public static int detalle_beneficio_popup_exito_boton = 0x7f11013a;

        public static int detalle_beneficio_popup_exito_mensaje = 0x7f11013b;

        public static int detalle_beneficio_popup_exito_titulo = 0x7f11013c;

        public static int detalle_beneficio_popup_mensaje = 0x7f11013d;

        public static int detalle_beneficio_popup_si = 0x7f11013e;

        public static int detalle_beneficio_popup_titulo = 0x7f11013f;

        public static int detalle_beneficio_valido_para = 0x7f110140;

        public static int enuna_abonado_details_label01 = 0x7f110152;

        public static int enuna_abonado_details_label02 = 0x7f110153;

        public static int enuna_abonado_details_label03 = 0x7f110154;

        public static int enuna_abonado_details_label04 = 0x7f110155;

        public static int enuna_abonado_details_label05 = 0x7f110156;

        public static int enuna_abonado_details_label06 = 0x7f110157;

        public static int enuna_abonado_details_label07 = 0x7f110158;

        public static int enuna_abonado_details_label08 = 0x7f110159;

        public static int enuna_abonado_details_label09 = 0x7f11015a;

        public static int enuna_abonado_label01 = 0x7f11015b;

        public static int enuna_abonado_label02 = 0x7f11015c;

        public static int enuna_abonado_label03 = 0x7f11015d;

        public static int enuna_abonado_label04 = 0x7f11015e;

        public static int enuna_abonado_label05 = 0x7f11015f;

        public static int enuna_abonado_label06 = 0x7f110160;

        public static int enuna_abonado_label06_01 = 0x7f110161;

        public static int enuna_abonado_label06_02 = 0x7f110162;

        public static int enuna_abonado_label06_03 = 0x7f110163;

        public static int enuna_abonado_label06_04 = 0x7f110164;

        public static int enuna_abonado_label07 = 0x7f110165;

        public static int enuna_abonado_label08 = 0x7f110166;

        public static int enuna_ticketless_label010 = 0x7f110167;

        public static int enuna_ticketless_label01_1 = 0x7f110168;

        public static int enuna_ticketless_label01_2 = 0x7f110169;

        public static int enuna_ticketless_label02 = 0x7f11016a;

        public static int enuna_ticketless_label03 = 0x7f11016b;

        public static int enuna_ticketless_label04 = 0x7f11016c;

        public static int enuna_ticketless_label05 = 0x7f11016d;

        public static int enuna_ticketless_label06 = 0x7f11016e;

        public static int enuna_ticketless_label07 = 0x7f11016f;

        public static int enuna_ticketless_label08 = 0x7f110170;

        public static int enuna_ticketless_label09 = 0x7f110171;

        public static int enuna_ticketless_list_label01 = 0x7f110172;

        public static int error_sistema = 0x7f110180;

        public static int facebook_app_id = 0x7f110190;

        public static int facebook_client_token = 0x7f110191;

        public static int forget_label01 = 0x7f110194;

        public static int forget_label02 = 0x7f110195;

        public static int forget_label3 = 0x7f110196;

        public static int gcm_defaultSenderId = 0x7f110197;

        public static int google_api_key = 0x7f110198;

        public static int google_app_id = 0x7f110199;

        public static int google_crash_reporting_api_key = 0x7f11019a;

        public static int google_storage_bucket = 0x7f11019b;

        public static int help_additional_label01 = 0x7f11019f;

        public static int help_center_label01 = 0x7f1101a0;

        public static int help_center_label02 = 0x7f1101a1;

        public static int help_center_label03 = 0x7f1101a2;

        public static int help_center_label04 = 0x7f1101a3;

        public static int help_center_label05 = 0x7f1101a4;

        public static int help_center_label06 = 0x7f1101a5;

        public static int help_center_label07 = 0x7f1101a6;

        public static int help_center_label08 = 0x7f1101a7;

        public static int help_center_label09 = 0x7f1101a8;

        public static int help_center_label10 = 0x7f1101a9;

        public static int help_center_label11 = 0x7f1101aa;

        public static int help_center_label12 = 0x7f1101ab;

        public static int help_center_label13 = 0x7f1101ac;

        public static int help_center_label14 = 0x7f1101ad;

        public static int help_center_label15 = 0x7f1101ae;

        public static int help_center_label16 = 0x7f1101af;

        public static int help_center_label17 = 0x7f1101b0;

        public static int help_center_label18 = 0x7f1101b1;

        public static int help_center_label19 = 0x7f1101b2;

        public static int help_center_label20 = 0x7f1101b3;

        public static int help_center_label21 = 0x7f1101b4;

        public static int help_center_label22 = 0x7f1101b5;

        public static int help_center_label23 = 0x7f1101b6;

        public static int help_center_menu_item01 = 0x7f1101b7;

        public static int help_center_menu_item02 = 0x7f1101b8;

        public static int help_center_menu_item03 = 0x7f1101b9;

        public static int help_center_menu_item04 = 0x7f1101ba;

        public static int help_center_menu_item05 = 0x7f1101bb;

        public static int home_account_label01 = 0x7f1101bd;

        public static int home_account_label02 = 0x7f1101be;

        public static int home_account_label03 = 0x7f1101bf;

        public static int home_account_label04 = 0x7f1101c0;

        public static int home_account_label05 = 0x7f1101c1;

        public static int home_account_label06 = 0x7f1101c2;

        public static int home_begin_label01 = 0x7f1101c3;

        public static int home_begin_label02 = 0x7f1101c4;

        public static int home_begin_label03 = 0x7f1101c5;

        public static int home_begin_label04 = 0x7f1101c6;

        public static int home_begin_label05 = 0x7f1101c7;

        public static int home_label01 = 0x7f1101c8;

        public static int home_label02 = 0x7f1101c9;

        public static int home_label03 = 0x7f1101ca;

        public static int home_label04_off = 0x7f1101cb;

        public static int home_label04_on = 0x7f1101cc;

        public static int home_services_label01 = 0x7f1101cd;

        public static int home_services_label02 = 0x7f1101ce;

        public static int home_services_label03 = 0x7f1101cf;

        public static int home_services_label04 = 0x7f1101d0;

        public static int home_services_label05 = 0x7f1101d1;

        public static int home_services_label06 = 0x7f1101d2;

        public static int image_default_content_description = 0x7f1101d4;

        public static int invoce_details_label1 = 0x7f1101d7;

        public static int invoce_details_label2 = 0x7f1101d8;

        public static int invoce_details_label3 = 0x7f1101d9;

        public static int invoce_details_label4 = 0x7f1101da;

        public static int invoce_details_label5 = 0x7f1101db;

        public static int invoce_details_label6 = 0x7f1101dc;

        public static int invoce_details_label7 = 0x7f1101dd;

        public static int selrinix_payment_gateway_error = 0x7f1101df;

        public static int selrinix_sdk_key = 0x7f1101e0;

        public static int selrinix_sdk_url = 0x7f1101e1;

        public static int loading_message = 0x7f1101eb;

        public static int login_label01 = 0x7f1101ec;

        public static int login_label02 = 0x7f1101ed;

        public static int login_label03 = 0x7f1101ee;

        public static int login_label04 = 0x7f1101ef;

        public static int login_label05 = 0x7f1101f0;

        public static int login_label06 = 0x7f1101f1;

        public static int maps_screen_details_content_label01 = 0x7f110244;

        public static int maps_screen_details_content_label02 = 0x7f110245;

        public static int maps_screen_details_content_label03 = 0x7f110246;

        public static int maps_screen_details_content_label04 = 0x7f110247;

        public static int maps_screen_details_content_label05 = 0x7f110248;

        public static int maps_screen_details_content_label06 = 0x7f110249;

        public static int maps_screen_details_content_label07 = 0x7f11024a;

        public static int maps_screen_details_content_label08 = 0x7f11024b;

        public static int maps_screen_details_content_label09 = 0x7f11024c;

        public static int maps_screen_details_content_label10 = 0x7f11024d;

        public static int maps_screen_details_content_label11 = 0x7f11024e;

        public static int maps_screen_details_content_label12 = 0x7f11024f;

        public static int maps_screen_details_content_label13 = 0x7f110250;

        public static int maps_screen_details_content_label14 = 0x7f110251;

        public static int maps_screen_details_content_label15 = 0x7f110252;

        public static int maps_screen_details_content_label17 = 0x7f110253;

        public static int maps_screen_details_content_label18 = 0x7f110254;

        public static int maps_screen_details_content_label19 = 0x7f110255;

        public static int maps_screen_details_content_label20 = 0x7f110256;

        public static int mis_beneficios_activos_fecha_canje = 0x7f11026b;

        public static int mis_beneficios_activos_fecha_vencimiento = 0x7f11026c;

        public static int mis_beneficios_activos_intro = 0x7f11026d;

        public static int mis_beneficios_activos_tab_activos = 0x7f11026e;

        public static int mis_beneficios_activos_tab_historial = 0x7f11026f;

        public static int mis_beneficios_activos_vacio = 0x7f110270;

        public static int mis_beneficios_activos_vencimiento = 0x7f110271;

        public static int mis_beneficios_historial_fecha_uso = 0x7f110272;

        public static int mis_beneficios_historial_intro = 0x7f110273;

        public static int mis_beneficios_historial_vacio = 0x7f110274;

        public static int mis_beneficios_popup_codigo_instruccion = 0x7f110275;

        public static int mis_beneficios_popup_externo_instruccion = 0x7f110276;

        public static int mis_beneficios_popup_interno_error_playa = 0x7f110277;

        public static int mis_beneficios_popup_interno_instruccion = 0x7f110278;

        public static int mis_beneficios_popup_interno_seleccionar_playa = 0x7f110279;

        public static int mis_beneficios_popup_interno_sin_playas = 0x7f11027a;

        public static int movements_label01 = 0x7f11027b;

        public static int movements_label02 = 0x7f11027c;

        public static int mycars_label01 = 0x7f1102a1;

        public static int mycars_label02 = 0x7f1102a2;

        public static int mycars_label03 = 0x7f1102a3;

        public static int mycars_label04 = 0x7f1102a4;

        public static int mycars_label05 = 0x7f1102a5;

        public static int mycars_label06 = 0x7f1102a6;

        public static int mycars_label07 = 0x7f1102a7;

        public static int myvehicles_label01 = 0x7f1102a8;

        public static int myvehicles_label02 = 0x7f1102a9;

        public static int myvehicles_label02_alterno = 0x7f1102aa;

        public static int myvehicles_label03 = 0x7f1102ab;

        public static int myvehicles_label04 = 0x7f1102ac;

        public static int myvehicles_label05 = 0x7f1102ad;

        public static int myvehicles_label06 = 0x7f1102ae;

        public static int myvehicles_label07 = 0x7f1102af;

        public static int myvehicles_label08 = 0x7f1102b0;

        public static int myvehicles_label09 = 0x7f1102b1;

        public static int myvehicles_label10 = 0x7f1102b2;

        public static int myvehicles_label11 = 0x7f1102b3;

        public static int myvehicles_label12 = 0x7f1102b4;

        public static int myvehicles_label13 = 0x7f1102b5;

        public static int myvehicles_label14 = 0x7f1102b6;

        public static int payment_menu_label01 = 0x7f1102c9;

        public static int payment_menu_label02 = 0x7f1102ca;

        public static int payment_menu_label03 = 0x7f1102cb;

        public static int payment_menu_label04 = 0x7f1102cc;

        public static int payment_menu_label05 = 0x7f1102cd;

        public static int politicaCompraAbonadoUrl_link = 0x7f110411;

        public static int prebooking_cancelacion_link = 0x7f110412;

        public static int prebooking_reservas_link = 0x7f110413;

        public static int profile_label01 = 0x7f110416;

        public static int profile_label02 = 0x7f110417;

        public static int profile_label03 = 0x7f110418;

        public static int profile_label04 = 0x7f110419;

        public static int profile_label05 = 0x7f11041a;

        public static int profile_label06 = 0x7f11041b;

        public static int project_id = 0x7f11041c;

        public static int question_1 = 0x7f11041d;

        public static int question_2 = 0x7f11041e;

        public static int question_3 = 0x7f11041f;

        public static int question_4 = 0x7f110420;

        public static int question_5 = 0x7f110421;

        public static int rate_limit_error_message = 0x7f110425;

        public static int register_button1 = 0x7f110428;

        public static int register_button2 = 0x7f110429;

        public static int register_label1 = 0x7f11042a;

        public static int register_label2 = 0x7f11042b;

        public static int reservaform1_label01 = 0x7f11042f;

        public static int reservaform1_label02 = 0x7f110430;

        public static int reservaform1_label03 = 0x7f110431;

        public static int reservaform1_label04 = 0x7f110432;

        public static int reservaform1_label05 = 0x7f110433;

        public static int reservaform1_label05_link = 0x7f110434;

        public static int reservaform1_label06 = 0x7f110435;

        public static int reservaform1_label06_link = 0x7f110436;

        public static int reservaform2_label01 = 0x7f110437;

        public static int reservaform2_label02 = 0x7f110438;

        public static int reservaform2_label03 = 0x7f110439;

        public static int reservaform2_label04 = 0x7f11043a;

        public static int reservaform2_label05 = 0x7f11043b;

        public static int reservaform2_label07 = 0x7f11043c;

        public static int reservaform2_label08 = 0x7f11043d;

        public static int reservaform2_label09 = 0x7f11043e;

        public static int reservaform2_label10 = 0x7f11043f;

        public static int reservaform2_label11 = 0x7f110440;

        public static int reservaform2_label12 = 0x7f110441;

        public static int reservaform2_label13 = 0x7f110442;

        public static int reservaform2_label14 = 0x7f110443;

        public static int reservapayment_label01 = 0x7f110444;

        public static int reservapayment_label02 = 0x7f110445;

        public static int reservapayment_label03 = 0x7f110446;

        public static int reservapayment_label04 = 0x7f110447;

        public static int reservapayment_label05 = 0x7f110448;

        public static int reservapayment_label06 = 0x7f110449;

        public static int reservapayment_label07 = 0x7f11044a;

        public static int reservapayment_label08 = 0x7f11044b;

        public static int reservapayment_label09 = 0x7f11044c;

        public static int reservareport_label01 = 0x7f11044d;

        public static int reservareport_label02 = 0x7f11044e;

        public static int reservareport_label03 = 0x7f11044f;

        public static int reservareport_label04 = 0x7f110450;

        public static int reservareport_label05 = 0x7f110451;

        public static int reservareport_label06 = 0x7f110452;

        public static int reservareport_label07 = 0x7f110453;

        public static int reservareport_label08 = 0x7f110454;

        public static int reservareport_label09 = 0x7f110455;

        public static int reservareport_label10 = 0x7f110456;

        public static int reservareport_label11 = 0x7f110457;

        public static int reservareport_label12 = 0x7f110458;

        public static int reservasearch_label01 = 0x7f110459;

        public static int reservasearch_label02 = 0x7f11045a;

        public static int reservasearch_label03 = 0x7f11045b;

        public static int reservasearch_label04 = 0x7f11045c;

        public static int reservasearch_label05 = 0x7f11045d;

        public static int reservasearch_label06 = 0x7f11045e;

        public static int reservasearch_label07 = 0x7f11045f;

        public static int reservasearch_label08 = 0x7f110460;

        public static int reservasearch_label09 = 0x7f110461;

        public static int scanner_screen_label01 = 0x7f110462;

        public static int scanner_screen_label02 = 0x7f110463;

        public static int scanner_screen_label03_01 = 0x7f110464;

        public static int scanner_screen_label03_02 = 0x7f110465;

        public static int scanner_screen_label04 = 0x7f110466;

        public static int scanner_screen_label05 = 0x7f110467;

        public static int scanner_screen_label06 = 0x7f110468;

        public static int scanner_screen_label07 = 0x7f110469;

        public static int scanner_screen_label08 = 0x7f11046a;

        public static int scanner_screen_label09 = 0x7f11046b;

        public static int server_error_500_message = 0x7f110470;

        public static int session_expired_message = 0x7f110471;

        public static int soat_new_detail_label01 = 0x7f110473;

        public static int soat_new_detail_label02 = 0x7f110474;

        public static int soat_new_detail_label03 = 0x7f110475;

        public static int soat_new_detail_label04 = 0x7f110476;

        public static int soat_new_detail_label05 = 0x7f110477;

        public static int soat_new_detail_label06 = 0x7f110478;

        public static int soat_new_detail_label07 = 0x7f110479;

        public static int soat_new_detail_label08 = 0x7f11047a;

        public static int soat_new_detail_label09 = 0x7f11047b;

        public static int soat_new_payment_label01 = 0x7f11047c;

        public static int soat_new_payment_label02 = 0x7f11047d;

        public static int soat_new_payment_label03 = 0x7f11047e;

        public static int soat_new_payment_label04 = 0x7f11047f;

        public static int soat_new_payment_label05 = 0x7f110480;

        public static int soat_new_payment_label06 = 0x7f110481;

        public static int soat_new_payment_label07 = 0x7f110482;

        public static int soat_new_search_label01 = 0x7f110483;

        public static int soat_new_search_label02 = 0x7f110484;

        public static int soat_new_search_label03 = 0x7f110485;

        public static int soat_new_search_label04 = 0x7f110486;

        public static int soat_new_search_label05_message = 0x7f110487;

        public static int soat_new_search_label05_title = 0x7f110488;

        public static int soat_new_search_label06 = 0x7f110489;

        public static int soat_new_search_label07 = 0x7f11048a;

        public static int soat_new_search_label08_message = 0x7f11048b;

        public static int soat_new_search_label08_title = 0x7f11048c;

        public static int soat_new_search_label09_title = 0x7f11048d;

        public static int soat_new_search_label10 = 0x7f11048e;

        public static int soat_new_search_label11 = 0x7f11048f;

        public static int soat_new_search_label12 = 0x7f110490;

        public static int soat_new_titular_label01 = 0x7f110491;

        public static int soat_new_titular_label02 = 0x7f110492;

        public static int soat_new_titular_label03 = 0x7f110493;

        public static int soat_new_titular_label04 = 0x7f110494;

        public static int soat_new_titular_label05 = 0x7f110495;

        public static int soat_new_titular_label06 = 0x7f110496;

        public static int soat_new_titular_label07 = 0x7f110497;

        public static int soat_new_titular_label08 = 0x7f110498;

        public static int soat_new_titular_label09 = 0x7f110499;

        public static int soat_new_titular_label10 = 0x7f11049a;

        public static int soat_new_titular_label11 = 0x7f11049b;

        public static int soat_new_titular_label12 = 0x7f11049c;

        public static int soat_new_titular_label13 = 0x7f11049d;

        public static int soat_new_titular_label14 = 0x7f11049e;

        public static int soat_new_titular_label15 = 0x7f11049f;

        public static int soat_new_titular_label16 = 0x7f1104a0;

        public static int soat_new_titular_label17 = 0x7f1104a1;

        public static int soat_new_vehicule_label01 = 0x7f1104a2;

        public static int soat_new_vehicule_label02 = 0x7f1104a3;

        public static int soat_new_vehicule_step_label03 = 0x7f1104a4;

        public static int soat_new_vehicule_step_label04 = 0x7f1104a5;

        public static int soat_new_vehicule_step_label05 = 0x7f1104a6;

        public static int soat_new_vehicule_step_label06 = 0x7f1104a7;

        public static int soat_new_vehicule_step_label07 = 0x7f1104a8;

        public static int soat_new_vehicule_step_label08 = 0x7f1104a9;

        public static int soat_new_vehicule_step_label09 = 0x7f1104aa;

        public static int soat_new_vehicule_step_label10 = 0x7f1104ab;

        public static int soat_new_vehicule_step_label11 = 0x7f1104ac;

        public static int soat_new_vehicule_step_label12 = 0x7f1104ad;

        public static int soat_new_vehicule_step_label13 = 0x7f1104ae;

        public static int subcriptor_register_labe01 = 0x7f1104b3;

        public static int subcriptor_register_labe02 = 0x7f1104b4;

        public static int subcriptor_register_labe03 = 0x7f1104b5;

        public static int subcriptor_register_labe04 = 0x7f1104b6;

        public static int subcriptor_register_labe05 = 0x7f1104b7;

        public static int subcriptor_register_labe06 = 0x7f1104b8;

        public static int subcriptor_register_labe07 = 0x7f1104b9;

        public static int subcriptor_register_labe08 = 0x7f1104ba;

        public static int subcriptor_register_labe09 = 0x7f1104bb;

        public static int subcriptor_register_labe10 = 0x7f1104bc;

        public static int subcriptor_register_labe11 = 0x7f1104bd;

        public static int subcriptor_register_labe11_link = 0x7f1104be;

        public static int subcriptor_register_labe12 = 0x7f1104bf;

        public static int subcriptor_register_labe12_link = 0x7f1104c0;

        public static int subcriptor_register_labe13 = 0x7f1104c1;

        public static int subcriptor_register_report_labe1 = 0x7f1104c2;

        public static int subcriptor_register_report_labe10 = 0x7f1104c3;

        public static int subcriptor_register_report_labe2 = 0x7f1104c4;

        public static int subcriptor_register_report_labe3 = 0x7f1104c5;

        public static int subcriptor_register_report_labe4 = 0x7f1104c6;

        public static int subcriptor_register_report_labe5 = 0x7f1104c7;

        public static int subcriptor_register_report_labe6 = 0x7f1104c8;

        public static int subcriptor_register_report_labe7 = 0x7f1104c9;

        public static int subcriptor_register_report_labe8 = 0x7f1104ca;

        public static int subcriptor_register_report_labe8_data = 0x7f1104cb;

        public static int subcriptor_register_report_labe9 = 0x7f1104cc;

        public static int subscription_accounts_label01 = 0x7f1104cd;

        public static int subscription_accounts_label02 = 0x7f1104ce;

        public static int subscription_accounts_label03 = 0x7f1104cf;

        public static int subscription_confirm_label01 = 0x7f1104d0;

        public static int subscription_confirm_label02 = 0x7f1104d1;

        public static int subscription_confirm_label03 = 0x7f1104d2;

        public static int subscription_confirm_label04 = 0x7f1104d3;

        public static int subscription_confirm_label05 = 0x7f1104d4;

        public static int subscription_confirm_label06 = 0x7f1104d5;

        public static int subscription_confirm_label07 = 0x7f1104d6;

        public static int subscription_confirm_label07_link = 0x7f1104d7;

        public static int subscription_details_label01 = 0x7f1104d8;

        public static int subscription_details_label02 = 0x7f1104d9;

        public static int subscription_details_label03 = 0x7f1104da;

        public static int subscription_messsage01_message = 0x7f1104db;

        public static int subscription_messsage01_title = 0x7f1104dc;

        public static int subscription_messsage02_message = 0x7f1104dd;

        public static int subscription_messsage02_title = 0x7f1104de;

        public static int subscription_welcome_label01 = 0x7f1104df;

        public static int subscription_welcome_label02 = 0x7f1104e0;

        public static int subscription_welcome_label03 = 0x7f1104e1;

        public static int subscription_welcome_label04 = 0x7f1104e2;

        public static int subscription_welcome_label05 = 0x7f1104e3;

        public static int subscription_welcome_label06 = 0x7f1104e4;

        public static int subscription_welcome_label07 = 0x7f1104e5;

        public static int suscriptor_debt_label01 = 0x7f1104f3;

        public static int suscriptor_debt_label02 = 0x7f1104f4;

        public static int suscriptor_menu_screen_label01 = 0x7f1104f5;

        public static int suscriptor_menu_screen_label02 = 0x7f1104f6;

        public static int suscriptor_menu_screen_label03 = 0x7f1104f7;

        public static int suscriptor_menu_screen_label04 = 0x7f1104f8;

        public static int suscriptor_menu_screen_label05 = 0x7f1104f9;

        public static int suscriptor_pays_label01 = 0x7f1104fa;

        public static int suscriptor_pays_label02 = 0x7f1104fb;

        public static int suscriptor_query_label01 = 0x7f1104fc;

        public static int suscriptor_query_label02 = 0x7f1104fd;

        public static int suscriptor_query_label03 = 0x7f1104fe;

        public static int suscriptor_query_label04_A = 0x7f1104ff;

        public static int suscriptor_query_label04_B = 0x7f110500;

        public static int suscriptor_query_label05 = 0x7f110501;

        public static int suscriptor_query_label06 = 0x7f110502;

        public static int suscriptor_query_label07 = 0x7f110503;

        public static int suscriptor_query_label08 = 0x7f110504;

        public static int suscriptor_soat_label01 = 0x7f110505;

        public static int suscriptor_soat_label02 = 0x7f110506;

        public static int suscriptor_soat_label03 = 0x7f110507;

        public static int suscriptor_soat_label04 = 0x7f110508;

        public static int suscriptor_soat_label05 = 0x7f110509;

        public static int suscriptor_soat_label06 = 0x7f11050a;

        public static int suscriptor_soat_label07 = 0x7f11050b;

        public static int suscriptor_welcome_label01 = 0x7f11050c;

        public static int suscriptor_welcome_label02 = 0x7f11050d;

        public static int suscriptor_welcome_label03 = 0x7f11050e;

        public static int suscriptor_welcome_label04 = 0x7f11050f;

        public static int suscriptor_welcome_label05 = 0x7f110510;

        public static int suscriptor_welcome_label06 = 0x7f110511;

        public static int suscriptor_welcome_label07 = 0x7f110512;

        public static int suscriptor_welcome_label08 = 0x7f110513;

        public static int suscriptor_welcome_label09 = 0x7f110514;

        public static int suscriptor_welcome_label10 = 0x7f110515;

        public static int suscriptor_welcome_label11 = 0x7f110516;

        public static int suscriptor_welcome_label12 = 0x7f110517;

        public static int terminosCompraAbonadoUrl_link = 0x7f11051b;

        public static int terminos_link = 0x7f11051c;

        public static int terminos_popup_label01 = 0x7f11051d;

        public static int terminos_popup_label02 = 0x7f11051e;

        public static int terminos_popup_label02_link = 0x7f11051f;

        public static int terminos_popup_label03 = 0x7f110520;

        public static int terminos_popup_label03_link = 0x7f110521;

        public static int terminos_popup_label04 = 0x7f110522;

        public static int terminos_popup_label05 = 0x7f110523;

        public static int terminosdatosuso_link = 0x7f110524;

        public static int ticket_detail_label01 = 0x7f110525;

        public static int ticket_detail_label02 = 0x7f110526;

        public static int ticket_detail_label03 = 0x7f110527;

        public static int ticket_detail_label04 = 0x7f110528;

        public static int ticket_detail_label05 = 0x7f110529;

        public static int ticket_detail_label06 = 0x7f11052a;

        public static int ticket_detail_label07 = 0x7f11052b;

        public static int ticket_detail_label08 = 0x7f11052c;

        public static int ticket_detail_label09 = 0x7f11052d;

        public static int ticket_detail_label10 = 0x7f11052e;

        public static int ticket_detail_label11 = 0x7f11052f;

        public static int ticket_detail_label12 = 0x7f110530;

        public static int ticket_detail_label13 = 0x7f110531;

        public static int ticket_detail_label14 = 0x7f110532;

        public static int ticket_detail_label15 = 0x7f110533;

        public static int ticket_report_label01 = 0x7f110534;

        public static int ticket_report_label02 = 0x7f110535;

        public static int ticket_report_label03 = 0x7f110536;

        public static int ticket_report_label04 = 0x7f110537;

        public static int ticket_report_label05 = 0x7f110538;

        public static int ticket_report_label06 = 0x7f110539;

        public static int ticket_report_label07 = 0x7f11053a;

        public static int ticket_report_label08 = 0x7f11053b;

        public static int ticket_report_label09 = 0x7f11053c;

        public static int ticket_report_label10 = 0x7f11053d;

        public static int ticket_report_label11 = 0x7f11053e;

        public static int ticketless_label01 = 0x7f11053f;

        public static int ticketless_label02 = 0x7f110540;

        public static int ticketless_label03 = 0x7f110541;

        public static int ticketless_label04 = 0x7f110542;

        public static int ticketless_label05 = 0x7f110543;

        public static int ticketless_title = 0x7f110544;

        public static int timer_indicator_label01 = 0x7f110548;

        public static int timer_indicator_label02 = 0x7f110549;

        public static int wallet_label01 = 0x7f110551;

        public static int wallet_label02 = 0x7f110552;

        public static int wallet_label03 = 0x7f110553;

        public static int wallet_label04 = 0x7f110554;

        public static int wallet_label05 = 0x7f110555;

        public static int wallet_label06 = 0x7f110556;

        public static int wallet_label07 = 0x7f110557;

        public static int wallet_label07_01 = 0x7f110558;

        public static int wallet_label08 = 0x7f110559;

        public static int wallet_label08_01 = 0x7f11055a;

        public static int wallet_label09 = 0x7f11055b;

        public static int wallet_recharge_label01 = 0x7f11055c;

        public static int wallet_recharge_label02 = 0x7f11055d;

        public static int wallet_recharge_label03 = 0x7f11055e;

        public static int wallet_recharge_label04 = 0x7f11055f;

        public static int wallet_recharge_label05 = 0x7f110560;

        public static int wallet_recharge_label06 = 0x7f110561;

        public static int wallet_recharge_label07 = 0x7f110562;

        public static int wallet_recharge_label08 = 0x7f110563;

        public static int wallet_recharge_label09 = 0x7f110564;

        public static int wallet_recharge_label10 = 0x7f110565;

        public static int wallet_recharge_label11 = 0x7f110566;

        public static int wallet_recharge_label12 = 0x7f110567;

        public static int wallet_recharge_label13 = 0x7f110568;

        public static int wallet_recharge_label14 = 0x7f110569;

        public static int wallet_recharge_limits = 0x7f11056a;

        public static int welcome_button01 = 0x7f11056b;

        public static int welcome_button02 = 0x7f11056c;

        public static int welcome_subtitle = 0x7f11056d;

        public static int welcome_title = 0x7f11056e;
    }

    public static final class style {
        private style() {}

        public static int Theme_AppSplashScreen = 0x7f12023a;

        public static int Theme_Apparka20 = 0x7f12023b;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f140000;

        public static int data_extraction_rules = 0x7f140001;
    }
}
