package cn.obvolor.jmeetingsdk;

// Nested classes for string, raw and mipmap resource ids, each field forwarding to the matching id in the jmeetingsdk1 module.
public final class R {


    public static final class string {

        public static int permission_handsetting = cn.obvolor.jmeetingsdk1.R.string.permission_handsetting;

        public static int permission_setting = cn.obvolor.jmeetingsdk1.R.string.permission_setting;

        public static int no_give_mic_people = cn.obvolor.jmeetingsdk1.R.string.no_give_mic_people;

        public static int pit_service_notifaction_title = cn.obvolor.jmeetingsdk1.R.string.pit_service_notifaction_title;

        public static int pit_service_notifaction_content = cn.obvolor.jmeetingsdk1.R.string.pit_service_notifaction_content;

        public static int consultation_name = cn.obvolor.jmeetingsdk1.R.string.consultation_name;

        public static int consultation_name_no_null = cn.obvolor.jmeetingsdk1.R.string.consultation_name_no_null;

        public static int accesslink = cn.obvolor.jmeetingsdk1.R.string.accesslink;

        public static int app_name = cn.obvolor.jmeetingsdk1.R.string.app_name;

        public static int wechat = cn.obvolor.jmeetingsdk1.R.string.wechat;

        public static int wechatmoments = cn.obvolor.jmeetingsdk1.R.string.wechatmoments;

        public static int no_people_speak = cn.obvolor.jmeetingsdk1.R.string.no_people_speak;

        public static int mic_open_fail = cn.obvolor.jmeetingsdk1.R.string.mic_open_fail;

        public static int facebook = cn.obvolor.jmeetingsdk1.R.string.facebook;

        public static int twitter = cn.obvolor.jmeetingsdk1.R.string.twitter;

        public static int qzone = cn.obvolor.jmeetingsdk1.R.string.qzone;

        public static int shake2share = cn.obvolor.jmeetingsdk1.R.string.shake2share;

        public static int is_open_video = cn.obvolor.jmeetingsdk1.R.string.is_open_video;

        public static int open_now = cn.obvolor.jmeetingsdk1.R.string.open_now;

        public static int instagram = cn.obvolor.jmeetingsdk1.R.string.instagram;

        public static int camera_open_fail = cn.obvolor.jmeetingsdk1.R.string.camera_open_fail;

        public static int cancel_speak_fail = cn.obvolor.jmeetingsdk1.R.string.cancel_speak_fail;

        public static int speak_fail = cn.obvolor.jmeetingsdk1.R.string.speak_fail;

        public static int baidutieba = cn.obvolor.jmeetingsdk1.R.string.baidutieba;

        public static int get_nubinfo_error = cn.obvolor.jmeetingsdk1.R.string.get_nubinfo_error;

        public static int speak_manager = cn.obvolor.jmeetingsdk1.R.string.speak_manager;

        public static int command_speak = cn.obvolor.jmeetingsdk1.R.string.command_speak;

        public static int command_speak_fail = cn.obvolor.jmeetingsdk1.R.string.command_speak_fail;

        public static int nube_error = cn.obvolor.jmeetingsdk1.R.string.nube_error;

        public static int add = cn.obvolor.jmeetingsdk1.R.string.add;

        public static int sure = cn.obvolor.jmeetingsdk1.R.string.sure;

        public static int cancel = cn.obvolor.jmeetingsdk1.R.string.cancel;

        public static int invitation = cn.obvolor.jmeetingsdk1.R.string.invitation;

        public static int hint = cn.obvolor.jmeetingsdk1.R.string.hint;

        public static int switchingCamera = cn.obvolor.jmeetingsdk1.R.string.switchingCamera;

        public static int openCamera = cn.obvolor.jmeetingsdk1.R.string.openCamera;

        public static int attendingparties = cn.obvolor.jmeetingsdk1.R.string.attendingparties;

        public static int me = cn.obvolor.jmeetingsdk1.R.string.me;

        public static int thewheat = cn.obvolor.jmeetingsdk1.R.string.thewheat;

        public static int second = cn.obvolor.jmeetingsdk1.R.string.second;

        public static int sharing = cn.obvolor.jmeetingsdk1.R.string.sharing;

        public static int touch_return_meeting_room_activity = cn.obvolor.jmeetingsdk1.R.string.touch_return_meeting_room_activity;

        public static int touch_return_meeting = cn.obvolor.jmeetingsdk1.R.string.touch_return_meeting;

        public static int initiatethewheat = cn.obvolor.jmeetingsdk1.R.string.initiatethewheat;

        public static int basis_info = cn.obvolor.jmeetingsdk1.R.string.basis_info;

        public static int flow_info = cn.obvolor.jmeetingsdk1.R.string.flow_info;

        public static int meeting_room_menu_main_view_meeting_information = cn.obvolor.jmeetingsdk1.R.string.meeting_room_menu_main_view_meeting_information;

        public static int hostmode = cn.obvolor.jmeetingsdk1.R.string.hostmode;

        public static int host_model = cn.obvolor.jmeetingsdk1.R.string.host_model;

        public static int freemode = cn.obvolor.jmeetingsdk1.R.string.freemode;

        public static int freedom_model = cn.obvolor.jmeetingsdk1.R.string.freedom_model;

        public static int sequence = cn.obvolor.jmeetingsdk1.R.string.sequence;

        public static int host_order_speak = cn.obvolor.jmeetingsdk1.R.string.host_order_speak;

        public static int other_close_camera = cn.obvolor.jmeetingsdk1.R.string.other_close_camera;

        public static int xingqi = cn.obvolor.jmeetingsdk1.R.string.xingqi;

        public static int videoformat = cn.obvolor.jmeetingsdk1.R.string.videoformat;

        public static int share = cn.obvolor.jmeetingsdk1.R.string.share;

        public static int callingameeting = cn.obvolor.jmeetingsdk1.R.string.callingameeting;

        public static int weibo_oauth_regiseter = cn.obvolor.jmeetingsdk1.R.string.weibo_oauth_regiseter;

        public static int weibo_upload_content = cn.obvolor.jmeetingsdk1.R.string.weibo_upload_content;

        public static int invite_fail = cn.obvolor.jmeetingsdk1.R.string.invite_fail;

        public static int seeConsultation = cn.obvolor.jmeetingsdk1.R.string.seeConsultation;

        public static int quit = cn.obvolor.jmeetingsdk1.R.string.quit;

        public static int finish = cn.obvolor.jmeetingsdk1.R.string.finish;

        public static int selecttheSpeechwindow = cn.obvolor.jmeetingsdk1.R.string.selecttheSpeechwindow;

        public static int give_mic = cn.obvolor.jmeetingsdk1.R.string.give_mic;

        public static int starttheconsultation = cn.obvolor.jmeetingsdk1.R.string.starttheconsultation;

        public static int lock = cn.obvolor.jmeetingsdk1.R.string.lock;

        public static int share_to = cn.obvolor.jmeetingsdk1.R.string.share_to;

        public static int sinaweibo = cn.obvolor.jmeetingsdk1.R.string.sinaweibo;

        public static int tencentweibo = cn.obvolor.jmeetingsdk1.R.string.tencentweibo;

        public static int sohumicroblog = cn.obvolor.jmeetingsdk1.R.string.sohumicroblog;

        public static int neteasemicroblog = cn.obvolor.jmeetingsdk1.R.string.neteasemicroblog;

        public static int googleplus = cn.obvolor.jmeetingsdk1.R.string.googleplus;

        public static int qq = cn.obvolor.jmeetingsdk1.R.string.qq;

        public static int renren = cn.obvolor.jmeetingsdk1.R.string.renren;

        public static int tellaFriend = cn.obvolor.jmeetingsdk1.R.string.tellaFriend;

        public static int tumblr = cn.obvolor.jmeetingsdk1.R.string.tumblr;

        public static int instapaper_email = cn.obvolor.jmeetingsdk1.R.string.instapaper_email;

        public static int instapaper_pwd = cn.obvolor.jmeetingsdk1.R.string.instapaper_pwd;

        public static int linkedin = cn.obvolor.jmeetingsdk1.R.string.linkedin;

        public static int instapaper_login = cn.obvolor.jmeetingsdk1.R.string.instapaper_login;

        public static int instapaper_logining = cn.obvolor.jmeetingsdk1.R.string.instapaper_logining;

        public static int instapaper = cn.obvolor.jmeetingsdk1.R.string.instapaper;

        public static int pocket = cn.obvolor.jmeetingsdk1.R.string.pocket;

        public static int evernote = cn.obvolor.jmeetingsdk1.R.string.evernote;

        public static int douban = cn.obvolor.jmeetingsdk1.R.string.douban;

        public static int youdao = cn.obvolor.jmeetingsdk1.R.string.youdao;

        public static int vkontakte = cn.obvolor.jmeetingsdk1.R.string.vkontakte;

        public static int facebookmessenger = cn.obvolor.jmeetingsdk1.R.string.facebookmessenger;

        public static int yixin = cn.obvolor.jmeetingsdk1.R.string.yixin;

        public static int yixinmoments = cn.obvolor.jmeetingsdk1.R.string.yixinmoments;

        public static int laiwang = cn.obvolor.jmeetingsdk1.R.string.laiwang;

        public static int kakaotalk = cn.obvolor.jmeetingsdk1.R.string.kakaotalk;

        public static int kakaostory = cn.obvolor.jmeetingsdk1.R.string.kakaostory;

        public static int dropbox = cn.obvolor.jmeetingsdk1.R.string.dropbox;

        public static int pinterest = cn.obvolor.jmeetingsdk1.R.string.pinterest;

        public static int flickr = cn.obvolor.jmeetingsdk1.R.string.flickr;

        public static int foursquare = cn.obvolor.jmeetingsdk1.R.string.foursquare;

        public static int laiwangmoments = cn.obvolor.jmeetingsdk1.R.string.laiwangmoments;

        public static int wechatfavorite = cn.obvolor.jmeetingsdk1.R.string.wechatfavorite;

        public static int mingdao = cn.obvolor.jmeetingsdk1.R.string.mingdao;

        public static int wechatinvited = cn.obvolor.jmeetingsdk1.R.string.wechatinvited;

        public static int line = cn.obvolor.jmeetingsdk1.R.string.line;

        public static int wechatfriends = cn.obvolor.jmeetingsdk1.R.string.wechatfriends;

        public static int email = cn.obvolor.jmeetingsdk1.R.string.email;

        public static int shortmessage = cn.obvolor.jmeetingsdk1.R.string.shortmessage;

        public static int smsinvitation = cn.obvolor.jmeetingsdk1.R.string.smsinvitation;

        public static int sms = cn.obvolor.jmeetingsdk1.R.string.sms;

        public static int letmesayafewwords = cn.obvolor.jmeetingsdk1.R.string.letmesayafewwords;

        public static int pull_to_refresh = cn.obvolor.jmeetingsdk1.R.string.pull_to_refresh;

        public static int release_to_refresh = cn.obvolor.jmeetingsdk1.R.string.release_to_refresh;

        public static int refreshing = cn.obvolor.jmeetingsdk1.R.string.refreshing;

        public static int week = cn.obvolor.jmeetingsdk1.R.string.week;

        public static int sohusuishenkan = cn.obvolor.jmeetingsdk1.R.string.sohusuishenkan;

        public static int share_completed = cn.obvolor.jmeetingsdk1.R.string.share_completed;

        public static int share_failed = cn.obvolor.jmeetingsdk1.R.string.share_failed;

        public static int callonthespeaker = cn.obvolor.jmeetingsdk1.R.string.callonthespeaker;

        public static int user_have_join = cn.obvolor.jmeetingsdk1.R.string.user_have_join;

        public static int initialization = cn.obvolor.jmeetingsdk1.R.string.initialization;

        public static int baidutieba_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.baidutieba_client_inavailable;

        public static int google_plus_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.google_plus_client_inavailable;

        public static int openthevideo = cn.obvolor.jmeetingsdk1.R.string.openthevideo;

        public static int wechat_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.wechat_client_inavailable;

        public static int qq_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.qq_client_inavailable;

        public static int yixin_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.yixin_client_inavailable;

        public static int mingdao_share_content = cn.obvolor.jmeetingsdk1.R.string.mingdao_share_content;

        public static int laiwang_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.laiwang_client_inavailable;

        public static int line_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.line_client_inavailable;

        public static int kakaotalk_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.kakaotalk_client_inavailable;

        public static int kakaostory_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.kakaostory_client_inavailable;

        public static int pinterest_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.pinterest_client_inavailable;

        public static int whatsapp = cn.obvolor.jmeetingsdk1.R.string.whatsapp;

        public static int whatsapp_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.whatsapp_client_inavailable;

        public static int copylink = cn.obvolor.jmeetingsdk1.R.string.copylink;

        public static int instapager_email_or_password_incorrect = cn.obvolor.jmeetingsdk1.R.string.instapager_email_or_password_incorrect;

        public static int instagram_client_inavailable = cn.obvolor.jmeetingsdk1.R.string.instagram_client_inavailable;

        public static int share_canceled = cn.obvolor.jmeetingsdk1.R.string.share_canceled;

        public static int consultation_room = cn.obvolor.jmeetingsdk1.R.string.consultation_room;

        public static int getting_in_word = cn.obvolor.jmeetingsdk1.R.string.getting_in_word;

        public static int have_invite = cn.obvolor.jmeetingsdk1.R.string.have_invite;

        public static int start_screen_share = cn.obvolor.jmeetingsdk1.R.string.start_screen_share;

        public static int end_screen_share = cn.obvolor.jmeetingsdk1.R.string.end_screen_share;

        public static int have_add = cn.obvolor.jmeetingsdk1.R.string.have_add;

        public static int please_turn_on_camera_permissions = cn.obvolor.jmeetingsdk1.R.string.please_turn_on_camera_permissions;

        public static int screensharing = cn.obvolor.jmeetingsdk1.R.string.screensharing;

        public static int exitMenu = cn.obvolor.jmeetingsdk1.R.string.exitMenu;

        public static int cancelSpeak = cn.obvolor.jmeetingsdk1.R.string.cancelSpeak;

        public static int isCutin = cn.obvolor.jmeetingsdk1.R.string.isCutin;

        public static int cancel_speak = cn.obvolor.jmeetingsdk1.R.string.cancel_speak;

        public static int speak = cn.obvolor.jmeetingsdk1.R.string.speak;

        public static int raise_hand = cn.obvolor.jmeetingsdk1.R.string.raise_hand;

        public static int unnamed = cn.obvolor.jmeetingsdk1.R.string.unnamed;

        public static int resolution_more_vga = cn.obvolor.jmeetingsdk1.R.string.resolution_more_vga;

        public static int no_floating_window_permission = cn.obvolor.jmeetingsdk1.R.string.no_floating_window_permission;

        public static int default_no_floating_window_permission_hint = cn.obvolor.jmeetingsdk1.R.string.default_no_floating_window_permission_hint;

        public static int thenameoftheconsultation = cn.obvolor.jmeetingsdk1.R.string.thenameoftheconsultation;

        public static int bluetooth = cn.obvolor.jmeetingsdk1.R.string.bluetooth;

        public static int list_friends = cn.obvolor.jmeetingsdk1.R.string.list_friends;

        public static int select_a_friend = cn.obvolor.jmeetingsdk1.R.string.select_a_friend;

        public static int invite = cn.obvolor.jmeetingsdk1.R.string.invite;

        public static int meeting_name = cn.obvolor.jmeetingsdk1.R.string.meeting_name;

        public static int meeting_name_not_null = cn.obvolor.jmeetingsdk1.R.string.meeting_name_not_null;

        public static int password = cn.obvolor.jmeetingsdk1.R.string.password;

        public static int input_num_no_exit = cn.obvolor.jmeetingsdk1.R.string.input_num_no_exit;

        public static int meeting_room_bg_tip = cn.obvolor.jmeetingsdk1.R.string.meeting_room_bg_tip;

        public static int meeting_room = cn.obvolor.jmeetingsdk1.R.string.meeting_room;

        public static int ask_speak = cn.obvolor.jmeetingsdk1.R.string.ask_speak;

        public static int circleOfFriends = cn.obvolor.jmeetingsdk1.R.string.circleOfFriends;

        public static int iknow = cn.obvolor.jmeetingsdk1.R.string.iknow;

        public static int invitedtoattend = cn.obvolor.jmeetingsdk1.R.string.invitedtoattend;

        public static int join_meetting_people = cn.obvolor.jmeetingsdk1.R.string.join_meetting_people;

        public static int kaixin = cn.obvolor.jmeetingsdk1.R.string.kaixin;

        public static int livebroadcast = cn.obvolor.jmeetingsdk1.R.string.livebroadcast;

        public static int makesure = cn.obvolor.jmeetingsdk1.R.string.makesure;

        public static int multi_share = cn.obvolor.jmeetingsdk1.R.string.multi_share;

        public static int net_error_wait_try = cn.obvolor.jmeetingsdk1.R.string.net_error_wait_try;

        public static int net_state_bad_close_video = cn.obvolor.jmeetingsdk1.R.string.net_state_bad_close_video;

        public static int net_state_normal = cn.obvolor.jmeetingsdk1.R.string.net_state_normal;

        public static int no_internet_check_internet = cn.obvolor.jmeetingsdk1.R.string.no_internet_check_internet;

        public static int not_invite_myself_join_meeting = cn.obvolor.jmeetingsdk1.R.string.not_invite_myself_join_meeting;

        public static int openalive = cn.obvolor.jmeetingsdk1.R.string.openalive;

        public static int request_much_wait_try = cn.obvolor.jmeetingsdk1.R.string.request_much_wait_try;

        public static int screen_share = cn.obvolor.jmeetingsdk1.R.string.screen_share;

        public static int select_one_plat_at_least = cn.obvolor.jmeetingsdk1.R.string.select_one_plat_at_least;

        public static int share_to_baidutieba = cn.obvolor.jmeetingsdk1.R.string.share_to_baidutieba;

        public static int share_to_mingdao = cn.obvolor.jmeetingsdk1.R.string.share_to_mingdao;

        public static int share_to_qq = cn.obvolor.jmeetingsdk1.R.string.share_to_qq;

        public static int share_to_qzone = cn.obvolor.jmeetingsdk1.R.string.share_to_qzone;

        public static int share_to_qzone_default = cn.obvolor.jmeetingsdk1.R.string.share_to_qzone_default;

        public static int use_login_button = cn.obvolor.jmeetingsdk1.R.string.use_login_button;

        public static int website = cn.obvolor.jmeetingsdk1.R.string.website;

        public static int weixin_version_low_havenot = cn.obvolor.jmeetingsdk1.R.string.weixin_version_low_havenot;
    }

    public static final class raw {

        public static int jmeetingsdk_join = cn.obvolor.jmeetingsdk1.R.raw.jmeetingsdk_join;

        public static int jmeetingsdk_begin_speak = cn.obvolor.jmeetingsdk1.R.raw.jmeetingsdk_begin_speak;

        public static int jmeetingsdk_exit = cn.obvolor.jmeetingsdk1.R.raw.jmeetingsdk_exit;

        public static int jmeetingsdk_incoming = cn.obvolor.jmeetingsdk1.R.raw.jmeetingsdk_incoming;

        public static int jmeetingsdk_request_speak = cn.obvolor.jmeetingsdk1.R.raw.jmeetingsdk_request_speak;

        public static int jmeetingsdk_invite = cn.obvolor.jmeetingsdk1.R.raw.jmeetingsdk_invite;
    }

    public static final class mipmap {

        public static int ic_launcher = cn.obvolor.jmeetingsdk1.R.mipmap.ic_launcher;
    }
}
