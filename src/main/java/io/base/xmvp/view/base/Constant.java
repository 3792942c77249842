/*
 * Shared constant table for the app. It holds storage paths built from the external storage root,
 * cache and preference names, request parameter keys, numeric codes for event, news, help and
 * error types, push type strings, and extra keys for sending. Each path ends with a slash so that
 * file names can be appended directly.
 */
package io.base.xmvp.view.base;

import android.os.Environment;

public class Constant {

    /**
     * Evaluated once at class load from the external storage directory; CACHE_PATH and
     * AUDIO_RECORD are subfolders of this root.
     */
    public final static String ROOT_PATH = Environment.getExternalStorageDirectory() + "/com.eltarix.quitcrackserver/";// 项目的主目录
    public final static String CACHE_PATH = ROOT_PATH + "cache/";// 项目 缓存
    /**
     * Camera folder on external storage, separate from the app root.
     */
    public final static String DCIM = Environment.getExternalStorageDirectory() + "/DCIM/";
    public final static String AUDIO_RECORD = Constant.ROOT_PATH + "audiorecord/";
    public final static String JPUSH = "jpush";
    public final static int GET_ALL_MANAGE_PERSON = 0;
    public final static String CACHE_MINE_MANAGE_PERSON="mine_manage_person";
    public final static String CACHE_ALL_MANAGE_PERSON="all_manage_person";
    public static final String CACHE_OBSERVE_PERSON="observer_person";
    /**
     * Preference file name that both base classes clear in Logout.
     */
    public final static String CONFIG = "config";
    public final static String CACHE_DRUG_TYPE = "drug_type";//毒品种类
    public final static String CACHE_SERVICE_CENTER = "service_center";//服务中心
    public final static String CACHE_EXHORTATION_RULE = "exhortation_rule";//训诫规则
    public final static String CACHE_EXHORTATION_REASONS = "exhortation_reasons";//训诫原因

    //用户缓存
    public final static String USER_CONFIG = "user_cache";


    /**
     * Warning codes 8 and 9 follow the event type codes below, which run from 1 to 7.
     */
    public final static int Warning_Signed= 8;// 预警签到
    public final static int Warning_Urine_Test= 9;// 预警尿检

    //后台新闻
    public final static int NEWS_ALL = 0;//所有新闻
    /**
     * News category codes, with 0 (NEWS_ALL) meaning every category.
     */
    public final static int NEWS_Activity = 1;//活动新闻
    public final static int NEWS_Work = 2;//工作报道
    public final static int NEWS_Doctor = 3;//问道中医
    public final static int NEWS_Cultivate = 4;//培训动态
    public final static int NEWS_Education = 5;//普法教育
    public final static int NEWS_News = 6;//新闻资讯



    /**
     * Help workflow states. HELP_NEED_DEAL (201) sits outside the 1 to 3 range of the other
     * states.
     */
    public final static int HELP_ING = 1;
    public final static int HELP_NEED_DEAL = 201;
    public final static int HELP_NEED_COMMENT = 2;
    public final static int HELP_FINISH = 3;
    /**
     * Exhortation and HELP_FINISH are both 3, and Singed and HELP_ING are both 1, so a bare int
     * does not show which group it came from.
     */
    public final static int Exhortation = 3;
    public final static int Singed = 1;// 签到
    public final static int UrineTest = 2;// 尿检
    public final static int Assessment = 5;// 考核
    public final static int Talking = 4;// 谈话
    public final static int Leave = 6;// 请假
    public final static int PlaceChange = 7;//居住地变更

    /**
     * Parameter names used as keys in requests and stored settings; these are key names, not
     * values.
     */
    public static final String PAGE = "page";
    public static final String API_AUTH_TOKEN = "apiauthtoken";
    public static final String API_AUTH_TOKEN_VALUE = "YOUR_API_AUTH_TOKEN";
    public static final String PARAMETER = "parameter";

    public static final String USERNAME="username";
    public static final String PASSWORD="password";
    public static final String PUSH_TYPE="pushtype";
    public static final String PUSH_MSG_CONTENT="msg_content";
    public static final String PUSH_ALIAS = "alias";
    /**
     * Push type values are strings. PUSH_NEWS and PUSH_SIGNED_ALL are both "2", so the message
     * context must separate them.
     */
    public static final String PUSH_SIGNED = "0";
    public static final String PUSH_NEWS = "2";
    public static final String PUSH_CHECK = "1";
    public static final String PUSH_SIGNED_ALL = "2";
    public static final String NEWPASSWORD = "newpassword";
    public static final String OLDASSWORD = "oldpassword";
    public static final String VERIFYCODE = "verifycode";
    public static final String HOME_VISIT = "home_visit";



    public static final String PERSON_ID="personid";
    public static final String SERVICE_ID = "servicecenterid";
    public static final String STAFF_ID = "staffid";
    public static final String SUGGEST = "workstationopinion";//意见
    public static final String SUGGEST2 = "opinion";//意见
    public static final String IS_AGREE = "isagree";
    public static final String IS_RECEIVE = "isreceive";
    public static final String EVENT_ID = "eventid";
    public static final String EVENT_TYPE = "eventtype";
    public static final String MANAGE_ID = "managepersonid";

    /**
     * Not final, so any code can reassign it at runtime; the emoticon click codes below are
     * likewise mutable.
     */
    public static String JG_NAME = "626sc";


    public static final String MULTIPART_RECORD_FILE = "recordFiles";
    public static final String MULTIPART_IMAGE_FILE = "imageFiles";
    public static final String HELP_TYPE = "m_assistopnion";

    public static int EMOTICON_CLICK_TEXT = 1;//点击表情返回文本
    public static int EMOTICON_CLICK_BIGIMAGE = 2;//点击表情返回大表情

    /**
     * Exception codes used to classify failures, e.g. 404 for data fetch errors and 101 for
     * permissions.
     */
    public static final int  EXCEPTION_GET_DATA = 404;
    public static final int  EXCEPTION_PERMISSION = 101;
    public static final int EXCEPTION_INTERFACE = 405;
    public static final int  EXCEPTION_UN_KNOW = 601;
    public static final String PHOTO = "photo";



    public final static String ID = "id";
    public final static String PHONENUMBER = "phonenumber";
    /*********************send*************************/

    public final static String SEND_MESSAGE = "send_message";
    /**
     * Keys used when passing send actions between screens.
     */
    public final static String SEND_TAKE_PHOTO = "take_photo";
    public final static String SEND_LOCATION = "sendLocation";
    public final static String SEND_POSTITION = "send_position";
    public final static String SEND_GROUP = "fromGroup";
    public final static String SEND_CONTACT= "fromContact";
    public final static String SEND_ADD_FRIEDN = "addFriend";
    public final static String SEND_FLAG = "send_flag";
    /**
     * The key includes a trailing space, so lookups must use this constant rather than a retyped
     * literal.
     */
    public static final String SEND_ID = "send_ID ";
    public static final String SEND_REASON = "send_reason";

}
