package pe.com.lorletix.movistarcontigo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pe.com.lorletix.movistarcontigo";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 94;
  public static final String VERSION_NAME = "3.6.6";
  // Field from build type: release
  public static final String BASE_URL = "https://api-gateway.example/info/";
  public static final String BASE_URL_AMBASSADOR = "https://api-gateway.example/";
  public static final String BASE_URL_FLEXPLACE = "https://flex.example/";
  public static final String BASE_URL_VACATION = "https://vacation.example/";
  public static final String BASE_URL_CHATBOT = "https://chatbot.example/";
  public static final String BASE_URL_NOTIFICATION = "https://notifications.example/";
  public static final String BASE_URL_TOKEN_CERTIFICATION = "https://auth.example/azauth/";
  public static final String BASE_TOPICFCM = "produccion_android";
  public static final String BASE_URL_SAMI = "https://hr-gateway.example/hrmanagement/chatbot/";
  public static final String BASE_URL_ALLTOFIELD = "https://fieldvisits.example/";
}
