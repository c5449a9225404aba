package game.revani.race.max.pro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "game.revani.race.max.pro";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 334;
  public static final String VERSION_NAME = "0.1.334";
}
