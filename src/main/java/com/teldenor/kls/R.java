package com.teldenor.kls;

public final class R {
  private R() {}

  public static final class array {
    public static final int favorites_tabs = 0x7f030000;

    public static final int match_tabs = 0x7f030001;

    public static final int stats = 0x7f030002;

    public static final int stats_2 = 0x7f030003;

    private array() {}
  }

  public static final class color {
    public static final int blue = 0x7f050002;

    public static final int ic_launcher_background = 0x7f050005;

    public static final int red = 0x7f050008;

    public static final int white = 0x7f05000b;

    public static final int yellow = 0x7f05000c;

    public static final int yellow_light = 0x7f05000d;

    private color() {}
  }

  public static final class drawable {
    public static final int admiralbet = 0x7f070003;

    public static final int app_background = 0x7f070004;

    public static final int app_background2 = 0x7f070005;

    public static final int arena_cloud = 0x7f070006;

    public static final int arena_sport_banner = 0x7f070007;

    public static final int banner_ardu = 0x7f070008;

    public static final int banner_arena = 0x7f070009;

    public static final int banner_arena_cloud = 0x7f07000a;

    public static final int banner_meridian = 0x7f07000b;

    public static final int banner_mozzart = 0x7f07000c;

    public static final int banner_palisad = 0x7f07000d;

    public static final int banner_posta = 0x7f07000e;

    public static final int banner_teldenor = 0x7f07000f;

    public static final int banner_raiffeisen = 0x7f070010;

    public static final int banner_stara_planina = 0x7f070011;

    public static final int banner_sterling = 0x7f070012;

    public static final int banner_taboo = 0x7f070013;

    public static final int banner_telekom_srbija = 0x7f070014;

    public static final int ellipse_blue = 0x7f070017;

    public static final int ellipse_gray = 0x7f070018;

    public static final int flag_en = 0x7f070019;

    public static final int flag_sr = 0x7f07001a;

    public static final int ic_add_photo = 0x7f07001d;

    public static final int ic_arrow = 0x7f07001e;

    public static final int ic_arrow_gold = 0x7f07001f;

    public static final int ic_arrow_right = 0x7f070020;

    public static final int ic_arrow_up = 0x7f070021;

    public static final int ic_calendar = 0x7f070022;

    public static final int ic_check = 0x7f070029;

    public static final int ic_close = 0x7f07002a;

    public static final int ic_controllers = 0x7f07002b;

    public static final int ic_delegates = 0x7f07002c;

    public static final int ic_eye_off = 0x7f07002d;

    public static final int ic_eye_on = 0x7f07002e;

    public static final int ic_favorite = 0x7f07002f;

    public static final int ic_favorite_filled = 0x7f070030;

    public static final int ic_filter = 0x7f070031;

    public static final int ic_gallery = 0x7f070032;

    public static final int ic_home = 0x7f070033;

    public static final int ic_info = 0x7f070034;

    public static final int ic_launcher_background = 0x7f070035;

    public static final int ic_launcher_foreground = 0x7f070036;

    public static final int ic_live = 0x7f070037;

    public static final int ic_mailbox = 0x7f070038;

    public static final int ic_management = 0x7f070039;

    public static final int ic_news = 0x7f07003a;

    public static final int ic_no_matches = 0x7f07003b;

    public static final int ic_organisation = 0x7f07003c;

    public static final int ic_partners = 0x7f07003d;

    public static final int ic_pen = 0x7f07003e;

    public static final int ic_player = 0x7f07003f;

    public static final int ic_player_stats = 0x7f070040;

    public static final int ic_referees = 0x7f070041;

    public static final int ic_scores = 0x7f070042;

    public static final int ic_search = 0x7f070043;

    public static final int ic_share = 0x7f070044;

    public static final int ic_stats = 0x7f070045;

    public static final int ic_table = 0x7f070046;

    public static final int ic_team_stats = 0x7f070047;

    public static final int ic_teams = 0x7f070048;

    public static final int ic_user = 0x7f070049;

    public static final int ic_youtube = 0x7f07004a;

    public static final int login_bckg = 0x7f07004c;

    public static final int logo_backg = 0x7f07004d;

    public static final int logo_header = 0x7f07004e;

    public static final int logo_roda = 0x7f07004f;

    public static final int logo_splash = 0x7f070050;

    public static final int logo_transparent = 0x7f070051;

    public static final int search_no_results = 0x7f070063;

    public static final int sort_alphabetical = 0x7f070064;

    public static final int sort_alphabetical_reversed = 0x7f070065;

    public static final int sort_ascending = 0x7f070066;

    public static final int sort_descending = 0x7f070067;

    public static final int splash_bkg = 0x7f070068;

    public static final int vector_8 = 0x7f070069;

    private drawable() {}
  }

  public static final class font {
    public static final int montserrat_bold = 0x7f080000;

    public static final int montserrat_family = 0x7f080001;

    public static final int montserrat_light = 0x7f080002;

    public static final int montserrat_medium = 0x7f080003;

    public static final int montserrat_regular = 0x7f080004;

    public static final int montserrat_semibold = 0x7f080005;

    private font() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0c0000;

    public static final int ic_launcher_foreground = 0x7f0c0001;

    public static final int ic_launcher_round = 0x7f0c0002;

    private mipmap() {}
  }

  public static final class string {
    public static final int Continue = 0x7f0e0000;

    public static final int aboutClub = 0x7f0e0001;

    public static final int accountUpdated = 0x7f0e0002;

    public static final int address = 0x7f0e0003;

    public static final int age = 0x7f0e0004;

    public static final int app_name = 0x7f0e0006;

    public static final int arena = 0x7f0e0007;

    public static final int assistant_coach = 0x7f0e0008;

    public static final int association_secretary = 0x7f0e0009;

    public static final int backToLogin = 0x7f0e000a;

    public static final int basketballClub = 0x7f0e000b;

    public static final int calendar = 0x7f0e000c;

    public static final int camera = 0x7f0e0014;

    public static final int cancel = 0x7f0e0015;

    public static final int center = 0x7f0e0016;

    public static final int changePassword = 0x7f0e0017;

    public static final int change_lineup = 0x7f0e0018;

    public static final int changesNotSaved = 0x7f0e0019;

    public static final int close = 0x7f0e001a;

    public static final int clubPresident = 0x7f0e001d;

    public static final int club_email = 0x7f0e001e;

    public static final int coach = 0x7f0e001f;

    public static final int coachingStaff = 0x7f0e0020;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f0e0021;

    public static final int companion = 0x7f0e0023;

    public static final int competition = 0x7f0e0024;

    public static final int competition_director = 0x7f0e0025;

    public static final int competitions = 0x7f0e0026;

    public static final int conditioningCoach = 0x7f0e0027;

    public static final int confirmPassword = 0x7f0e0028;

    public static final int consultant = 0x7f0e0029;

    public static final int controllers = 0x7f0e002a;

    public static final int date = 0x7f0e002b;

    public static final int dateOfBirth = 0x7f0e002c;

    public static final int deepLinkHost = 0x7f0e002d;

    public static final int delegates = 0x7f0e0030;

    public static final int deleteAccount = 0x7f0e0031;

    public static final int deleteAccountSubtitle = 0x7f0e0032;

    public static final int deleteAccountTitle = 0x7f0e0033;

    public static final int disciplinary_judge = 0x7f0e0034;

    public static final int doctor = 0x7f0e0035;

    public static final int dontHaveAccount = 0x7f0e0036;

    public static final int download = 0x7f0e0037;

    public static final int editProfile = 0x7f0e0039;

    public static final int email = 0x7f0e003a;

    public static final int emailNotVerified = 0x7f0e003b;

    public static final int emailSentSubtitle = 0x7f0e003c;

    public static final int emailSentTitle = 0x7f0e003d;

    public static final int emailVerifiedSubtitle = 0x7f0e003e;

    public static final int emailVerifiedTitle = 0x7f0e003f;

    public static final int english = 0x7f0e0040;

    public static final int enterEmail = 0x7f0e0041;

    public static final int enterEmailPasswordReset = 0x7f0e0042;

    public static final int favorites = 0x7f0e0043;

    public static final int featuredPictures = 0x7f0e0044;

    public static final int firstLastName = 0x7f0e0045;

    public static final int forgotPassword = 0x7f0e0046;

    public static final int forgotPasswordTitle = 0x7f0e0047;

    public static final int friends = 0x7f0e0048;

    public static final int fullName = 0x7f0e0049;

    public static final int gallery = 0x7f0e004a;

    public static final int game = 0x7f0e004b;

    public static final int game_details = 0x7f0e004c;

    public static final int games = 0x7f0e004d;

    public static final int gcm_defaultSenderId = 0x7f0e004e;

    public static final int general_affairs = 0x7f0e004f;

    public static final int genericError = 0x7f0e0050;

    public static final int google_api_key = 0x7f0e0051;

    public static final int google_app_id = 0x7f0e0052;

    public static final int google_crash_reporting_api_key = 0x7f0e0053;

    public static final int google_storage_bucket = 0x7f0e0054;

    public static final int hall = 0x7f0e0055;

    public static final int haveAnAccount = 0x7f0e0056;

    public static final int height = 0x7f0e0057;

    public static final int home = 0x7f0e0058;

    public static final int info = 0x7f0e005b;

    public static final int instagram = 0x7f0e005c;

    public static final int invalidEmail = 0x7f0e005d;

    public static final int invalidPassword = 0x7f0e005e;

    public static final int kls = 0x7f0e005f;

    public static final int kls_statistician = 0x7f0e0060;

    public static final int kls_web_portal_editor = 0x7f0e0061;

    public static final int latest_news = 0x7f0e0062;

    public static final int license = 0x7f0e0063;

    public static final int live = 0x7f0e0064;

    public static final int login = 0x7f0e0065;

    public static final int loginHere = 0x7f0e0066;

    public static final int logout = 0x7f0e0067;

    public static final int logoutSubtitle = 0x7f0e0068;

    public static final int logoutTitle = 0x7f0e0069;

    public static final int main_sponsors = 0x7f0e00a3;

    public static final int management = 0x7f0e00a4;

    public static final int marketing_manager = 0x7f0e00a5;

    public static final int matchReports = 0x7f0e00a6;

    public static final int name = 0x7f0e00a7;

    public static final int nationality = 0x7f0e00a8;

    public static final int newPassword = 0x7f0e00aa;

    public static final int news = 0x7f0e00ab;

    public static final int noMatchesSubtitle = 0x7f0e00ac;

    public static final int noMatchesTitle = 0x7f0e00ad;

    public static final int no_results = 0x7f0e00ae;

    public static final int no_results_description = 0x7f0e00af;

    public static final int notSavedDescription = 0x7f0e00b0;

    public static final int notSavedTitle = 0x7f0e00b1;

    public static final int officialRepresentative = 0x7f0e00b3;

    public static final int ok = 0x7f0e00b4;

    public static final int oldPassword = 0x7f0e00b5;

    public static final int organisation = 0x7f0e00b6;

    public static final int partners = 0x7f0e00b7;

    public static final int password = 0x7f0e00b8;

    public static final int passwordChangedSubtitle = 0x7f0e00b9;

    public static final int passwordChangedTitle = 0x7f0e00ba;

    public static final int passwordsMustMatch = 0x7f0e00bb;

    public static final int phone = 0x7f0e00bc;

    public static final int players = 0x7f0e00bd;

    public static final int pointGuard = 0x7f0e00be;

    public static final int position = 0x7f0e00bf;

    public static final int powerForward = 0x7f0e00c0;

    public static final int president = 0x7f0e00c1;

    public static final int profile = 0x7f0e00c2;

    public static final int project_id = 0x7f0e00c3;

    public static final int referee_commissioner = 0x7f0e00c6;

    public static final int referees = 0x7f0e00c7;

    public static final int register = 0x7f0e00c8;

    public static final int registerNow = 0x7f0e00c9;

    public static final int registerSuccessSubtitle = 0x7f0e00ca;

    public static final int registerSuccessTitle = 0x7f0e00cb;

    public static final int requiredField = 0x7f0e00cc;

    public static final int resetPassword = 0x7f0e00cd;

    public static final int round = 0x7f0e00ce;

    public static final int round_formatted = 0x7f0e00cf;

    public static final int save = 0x7f0e00d0;

    public static final int scores = 0x7f0e00d1;

    public static final int searchAlbums = 0x7f0e00d2;

    public static final int search_players = 0x7f0e00d3;

    public static final int season = 0x7f0e00d4;

    public static final int seeAll = 0x7f0e00d5;

    public static final int select_team = 0x7f0e00d6;

    public static final int send = 0x7f0e00d8;

    public static final int serbian = 0x7f0e00d9;

    public static final int shirtNumber = 0x7f0e00da;

    public static final int shooingGuard = 0x7f0e00db;

    public static final int signUpForFree = 0x7f0e00dc;

    public static final int smallForward = 0x7f0e00dd;

    public static final int sorCreatedAtDesc = 0x7f0e00de;

    public static final int sortCreatedAtAsc = 0x7f0e00df;

    public static final int sortNameAsc = 0x7f0e00e0;

    public static final int sortNameDesc = 0x7f0e00e1;

    public static final int sponsors = 0x7f0e00e2;

    public static final int start = 0x7f0e00e3;

    public static final int start_lineup = 0x7f0e00e4;

    public static final int stats = 0x7f0e00e8;

    public static final int stats_player = 0x7f0e00e9;

    public static final int stats_team = 0x7f0e00ea;

    public static final int superLeague = 0x7f0e00ec;

    public static final int table = 0x7f0e00ef;

    public static final int team = 0x7f0e00f0;

    public static final int teams = 0x7f0e00f1;

    public static final int twitter = 0x7f0e00f5;

    public static final int uploadProfilePicture = 0x7f0e00f6;

    public static final int video = 0x7f0e00f7;

    public static final int videoGallery = 0x7f0e00f8;

    public static final int web = 0x7f0e00f9;

    public static final int website_statistics_and_administration = 0x7f0e00fa;

    public static final int yes = 0x7f0e00fb;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Kls = 0x7f0f0011;

    public static final int Theme_Kls_Starting = 0x7f0f0012;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f110000;

    public static final int data_extraction_rules = 0x7f110001;

    public static final int path_provider = 0x7f110003;

    private xml() {}
  }
}
