/*
 * Holds shared compile-time constants: mostly string keys whose names point to sessions, levels,
 * packs, puzzles, rewards, tutorials and notifications, plus a few numeric settings, a request
 * code and notification IDs. Every field is a public static final String or primitive with a
 * constant initializer, so the compiler copies each value into every class that uses it, and a
 * changed value reaches another class only once that class is recompiled. The class has no methods
 * and no mutable state, so no call order applies. Field names and their string values don't always
 * match word for word, so code that works with the raw strings must use the values exactly as
 * written.
 */
package com.alvolor.watchxpetandroid.helpers;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance adds nothing
 * beyond the static fields.
 */
public class Constants {
    //Keys
    public static final String KEY_SESSIONDATA_NUMBEROFSESSIONSTODAY = "numberOfSessionsToday";
    /**
     * Each session value is a distinct string, so today's count, the total count, the last session
     * time and the current duration each have a separate key.
     */
    public static final String KEY_SESSIONDATA_LASTSESSIONDATETIME = "lastSessionDateTime";
    public static final String KEY_SESSIONDATA_NUMBEROFSESSIONS = "numberOfSessions";
    public static final String KEY_SESSIONDATA_CURRENTSESSIONDURATION = "currentSessionDuration";
    public static final String KEY_CONFIG_HASH_KEY = "configHashKey";


    /**
     * Read as a SimpleDateFormat pattern, as getCurrentDateString accepts, the single M and d
     * letters give no zero padding: the third month and fifth day come out as 3 and 5, not 03 and
     * 05.
     */
    public static final String DATE_HASH_FORMAT_STRING = "y-M-d";
    public static final String PRIVATE_KEY = "PRIVATE_KEY_PLACEHOLDER";

    /**
     * Values are case-sensitive and mix styles: this key begins with a lowercase letter while the
     * next begins with a capital, so a lookup with a different case is a different key.
     */
    public static final String KEY_USER_HAS_COLLECTED_CELEBRATION_REWARD = "hasCollectedCelebrationReward";
    public static final String KEY_USER_COUNT_OF_LEVELS_ALREADY_ANIMATED = "CountOfLevelsAlreadyAnimated";

    /**
     * Each level-progress key has a holiday twin with its own string, so regular and holiday
     * progress never share a key; the pack keys below follow the same pairing.
     */
    public static final String KEY_LEVEL_PROGRESS_CURRENT_LEVEL = "levelProgressCurrentLevel";
    public static final String KEY_LEVEL_PROGRESS_CURRENT_HOLIDAY_LEVEL = "levelProgressCurrentHolidayLevel";
    public static final String KEY_LEVEL_PROGRESS_COMPLETED_LEVELS = "levelProgressCompletedLevels";
    public static final String KEY_LEVEL_PROGRESS_COMPLETED_HOLIDAY_LEVELS = "levelProgressCompletedHolidayLevels";
    public static final String KEY_LEVEL_PROGRESS_LATEST_UNSOLVED_LEVEL = "levelProgressLatestUnsolvedLevel";
    public static final String KEY_LEVEL_PROGRESS_LATEST_UNSOLVED_HOLIDAY_LEVEL = "levelProgressLatestUnsolvedHolidayLevel";
    public static final String KEY_COMPLETED_LEVELS_AFTER_UPDATE = "completedLevelsAfterUpdate";
    public static final String KEY_LEVEL_CURRENT_LEVEL_MAP = "levelCurrentLevelMap";

    public static final String KEY_USER_CURRENT_PACK_IDENTIFIER = "CurrentPackIdentifier";
    public static final String KEY_USER_CURRENT_HOLIDAY_PACK_IDENTIFIER = "CurrentHolidayPackIdentifier";
    public static final String KEY_USER_COMPLETED_PACK_IDENTIFIERS = "CompletedPackIdentifiers";
    public static final String KEY_USER_COMPLETED_HOLIDAY_PACK_IDENTFIERS = "CompletedHolidayPackIdentifiers";
    public static final String KEY_USER_UNLOCKED_PACK_IDENTIFIERS = "UnlockedPackIdentifiers";
    public static final String KEY_USER_UNLOCKED_HOLIDAY_PACK_IDENTIFIERS = "UnlockedHolidayPackIdentifiers";
    public static final String KEY_USER_PACK_TO_ANIMATE = "PackToAnimate";

    /**
     * Every word-search value starts with "wordSearch", including the pending-reward key whose
     * field name carries USER_; a prefix in a field name does not appear in its value.
     */
    public static final String KEY_WORD_SEARCH_SOLVED_WORD_IDS = "wordSearchSolvedWordIds";
    public static final String KEY_WORD_SEARCH_SOLVED_LETTER_INDICES = "wordSearchSolvedLetterIndices";
    public static final String KEY_WORD_SEARCH_PUZZLES_COMPLETED_COUNT = "wordSearchPuzzlesCompletedCount";
    public static final String KEY_WORD_SEARCH_PUZZLES_REPLAYED_COUNT = "wordSearchPuzzlesReplayedCount";
    public static final String KEY_WORD_SEARCH_PUZZLES_CUMULATIVE_COUNT = "wordSearchPuzzlesCumulativeCount";
    public static final String KEY_WORD_SEARCH_CURRENT_WORD_ID = "wordSearchCurrentWordId";
    public static final String KEY_USER_WORD_SEARCH_PENDING_REWARD = "wordSearchPendingReward";

    public static final String KEY_VIDEO_AD_SOURCE = "videoAdSource";
    public static final String KEY_USER_IS_IAP_USER = "IsIapUser";
    public static final String KEY_USER_PENDING_COINS = "pendingCoins";
    public static final String KEY_USER_PENDING_DAILY_REWARD_COINS = "pendingDailyRewardCoins";
    public static final String KEY_USER_COIN_COUNT = "coinCount";
    public static final String KEY_CAN_RESTORE_IAP = "canRestoreIAP";
    public static final String KEY_INTENT_PUZZLE_IDENTIFIER = "intentPuzzleIdentifier";
    /**
     * The three DidAnswerFree flags pair by feature with the three counters below, but the mega
     * counter's value says MegaReveal where its flag says MegaHint, so match them by feature, not
     * by text.
     */
    public static final String KEY_USER_DID_ANSWER_FREE_HINT = "DidAnswerFreeHint";
    public static final String KEY_USER_DID_ANSWER_FREE_MEGA_HINT = "DidAnswerFreeMegaHint";
    public static final String KEY_USER_DID_ANSWER_FREE_REVEAL_WITH_LOCATION = "DidAnswerFreeRevealWithLocation";
    public static final String KEY_FREE_HINTS_COUNTER = "freeHintsCounter";
    public static final String KEY_FREE_MEGA_REVEAL_COUNTER = "freeMegaRevealCounter";
    public static final String KEY_FREE_REVEAL_LOCATION_COUNTER = "freeRevealLocationCounter";

    public static final String KEY_HAS_PURCHASED_GOOGLE_PLAY_EXCLUSIVE_IAP = "hasPurchasedGooglePlayExclusviveIAP";
    public static final String KEY_HAS_SHOWN_GOOGLE_PLAY_EXCLUSIVE_POPUP = "hasShownGooglePlayExclusivePopup";

    /**
     * Beach pass user and beach pass purchase are two different strings, so setting one entry
     * leaves the other unchanged.
     */
    public static final String KEY_IS_BEACH_PASS_USER = "isBeachPassUser";
    public static final String KEY_USER_HAS_PURCHASED_BEACH_PASS = "hasPurchasedBeachPass";
    public static final String KEY_TIARAS_GIFT_ALREADY_USED_BEACH_PASS_BONUS = "tiarasGiftAlreadyUsedBeachPassBonus";
    public static final String KEY_TIARAS_GIFT_HAS_SHOWN_BEACH_PASS_BONUS_POPUP = "tiarasGiftHasShownBeachPassBonusPopup";
    public static final String KEY_HAS_SHOWN_BEACH_PASS_POPUP = "hasShownBeachPassPopup";

    public static final String KEY_DAILY_PUZZLE_DUMMY_PLAYERS_DATA = "dailyPuzzleDummyPlayersData";

    /**
     * Both border scales are 0.9f but are separate constants, so either can change without
     * touching the other button.
     */
    public static final float SHUFFLE_BUTTON_BORDER_SCALE = 0.9f;
    public static final float FREE_HINTS_BUTTON_BORDER_SCALE = 0.9f;

    public static final String KEY_RATE_ME_POPUP_SHOWN = "rateMePopupShown";
    public static final String KEY_RATE_ME_ATTEMPT_COUNT = "rateMeAttemptCount";
    public static final String KEY_WATCH_TIME_FOR_AD = "watchTimeForAd";

    public static final String KEY_USER_DID_FINISH_SECRET_WORDS_TUTORIAL = "DidFinishSecretWordsTutorial";

    /**
     * Unlike the prefixed puzzle-progress keys below, the identifier value is the bare "id", so in
     * any map shared with other data it is the same key as any other plain "id".
     */
    public static final String KEY_PUZZLE_IDENTIFIER = "id";
    public static final String KEY_PUZZLE_ANSWERS = "answers";
    public static final String KEY_PUZZLE_SECRET_ANSWERS = "secretAnswers";
    public static final String KEY_PUZZLE_LETTERS = "letters";
    public static final String KEY_PUZZLE_HARD_LEVEL = "hardLevel";
    public static final String KEY_PUZZLE_HAS_MONEY_WORD = "hasMoneyWord";

    public static final String KEY_PUZZLE_PROGRESS_IDENTIFIER = "puzzleProgressIdentifier";
    public static final String KEY_PUZZLE_PROGRESS_UNLOCKED_ANSWERS = "puzzleProgressUnlockedAnswers";
    public static final String KEY_PUZZLE_PROGRESS_LOCKED_ANSWERS = "puzzleProgressLockedAnswers";
    public static final String KEY_PUZZLE_PROGRESS_INCORRECT_COUNT = "puzzleProgressIncorrectCount";

    /**
     * The tournament player name and the profile name are different strings, so each is held
     * separately.
     */
    public static final String KEY_TOURNAMENT_CURRENT_SCORE = "tournamentCurrentScore";
    public static final String KEY_TOURNAMENT_RANK = "tournamentRank";
    public static final String KEY_TOURNAMENT_PLAYER_NAME = "tournamentPlayerName";
    public static final String KEY_TOURNAMENT_PROFILE_PICTURE_ID = "tournamentProfilePictureID";
    public static final String KEY_TOURNAMENT_DUMMY_PLAYERS_DATA = "tournamentDummyPlayersData";
    public static final String KEY_USER_PLAYER_PROFILE_NAME = "playerProfileName";
    public static final String KEY_USER_PLAYER_PROFILE_IMAGE_ID = "playerProfileImageID";
    public static final String KEY_USER_SCORE_FOR_EVENT = "scoreForEvent";

    public static final String KEY_HAS_UPDATED_QUEST_PROGRESS = "hasUpdatedQuestProgress";

    /**
     * These two values are plain property names, "progress" and "textColor", with no prefix,
     * unlike the storage keys around them.
     */
    public static final String PROPERTY_NAME_PROGRESS = "progress";
    public static final String PROPERTY_NAME_TEXT_COLOR = "textColor";
    public static final int PROGRESS_BAR_ANIMATION_DURATION = 2000; //milliseconds

    /**
     * A literal, not read from the running app, so it does not follow any change to the installed
     * package name.
     */
    public static final String PACKAGE_NAME = "com.alvolor.watchxpetandroid";

    public static final String KEY_USER_SHARE_ATTEMPTS = "shareAttempts";
    public static final String KEY_USER_DAYS_OF_PLAYING = "daysOfPlaying";
    public static final String KEY_USER_NEXT_DAYS_OF_PLAYING_RESET_TIME = "daysOfPlayingNextResetTime";

    /**
     * The secret-words tutorial flag here, DidFinishSecretWordsTutorial and
     * DidFinishFormSecretWordsTutorial are three different strings, so each is its own flag.
     */
    public static final String KEY_SECRETWORDS_SECRETWORDSTIER = "secretWordsTier";
    public static final String KEY_SECRETWORDS_PROGRESS = "secretWordsProgress";
    public static final String KEY_SECRETWORDS_HASFOUNDSECRETWORD = "hasFoundSecretWord";
    public static final String KEY_SECRETWORDS_TUTORIALFINISHED = "secretWordsTutorialFinished";

    /**
     * The field name says level activity while the value says level list; any code reading the raw
     * string sees the value.
     */
    public static final String KEY_INTENT_LEVEL_ACTIVITY_TRANSITION_IN_STATE = "intentLevelListTransitionInState";
    public static final String KEY_SOLVED_IDS_FOR_TOURNAMENT = "solvedWordIdsForTournament";

    /**
     * Crash and force-quit pending rewards have separate keys, so each case is held on its own.
     */
    public static final String KEY_SHARED_PUZZLES = "SharedPuzzles";
    public static final String KEY_PENDING_VIDEO_AD_REWARD_ON_CRASH = "pendingVideoAdRewardOnCrash";
    public static final String KEY_PENDING_VIDEO_AD_REWARD_ON_FORCE_QUIT = "pendingVideoAdRewardOnForceQuit";
    public static final String KEY_FIRST_VIDEO_AD_REWARD_AWARDED = "firstVideoAdRewardAwarded";

    public static final String KEY_HAS_UPDATED_QUEST_SAVE_FILE = "hasUpdatedQuestSaveFile";

    public static final String KEY_REWARDED_OFFERS_STATE = "RewardedOfferState";
    public static final String KEY_USER_HAS_CHANGED_REWARDED_OFFER_STATE = "hasChangedRewardedOfferState";

    public static final String KEY_USER_HAS_PURCHASED_NO_ADS = "HasPurchasedNoAds";
    public static final String KEY_USER_HAS_SHOWN_NO_ADS_POPUP = "hasShownNoAdsPopup";
    public static final String KEY_USER_HAS_SHOWN_NO_TWO_LETTER_POPUP = "hasShownNoTwoLetterPopup";

    public static final String KEY_PIGGY_BANK_LEVELS_COUNTER = "piggyBankLevelsCounter";
    public static final String KEY_PIGGY_BANK_POPUP_COUNTER = "piggyBankPopupCounter";

    public static final String KEY_SHOULD_RESET_HAS_SHOWN_EVOLUTION = "shouldResetHasShownEvolution";

    public static final String KEY_FLAREMANAGER_LEVEL_IDENTIFIER = "flareManagerLevelIdentifier";
    public static final String KEY_FLAREMANAGER_TURNS_LEFT = "flareManagerTurnsLeft";
    public static final String KEY_FLAREMANAGER_ALREADY_USED = "flareManagerAlreadyUsed";
    public static final String KEY_FLAREMANAGER_MONEY_WORD_ANSWERS = "flareManagerMoneyWordAnswers";

    /**
     * The field names and values differ here: the current tier's value omits Current and the
     * previous tier's value omits the tiaras prefix, so search by value when tracing a key.
     */
    public static final String KEY_TIARAS_GIFT_CURRENT_TIER = "tiarasGiftTier";
    public static final String KEY_TIARAS_GIFT_PREVIOUS_TIER = "previousGiftTier";
    public static final String KEY_TIARAS_GIFT_PROGRESS = "tiarasGiftProgress";

    /**
     * The array key and the single key are different strings, so the two entries are held
     * independently.
     */
    public static final String KEY_TIARAS_GIFT_ALREADY_USED_ARRAY = "tiarasGiftAlreadyUsedArray";
    public static final String KEY_TIARAS_GIFT_ALREADY_USED = "tiarasGiftAlreadyUsed";
    public static final String KEY_OPEN_FROM_MAIN_ACTIVITY = "openFromMainActivity";

    public static final String KEY_USER_FLYER_PROGRESSION_POINTS = "flyerProgressionPoints";

    public static final String KEY_PET_SHOP_SELECTED_TAB = "petShopSelectedTab";
    /**
     * Code receiving activity results can compare against this value to tell this request apart
     * from others.
     */
    public static final int PET_SHOP_REQUEST_CODE = 1238;

    /**
     * Same string as KEY_PET_SHOP_SELECTED_TAB, so lookups by either name reach one entry.
     */
    public static final String KEY_CURRENT_TAB = "petShopSelectedTab";
    public static final String KEY_USER_HAS_RATED = "HasRated";
    public static final String KEY_USER_HAS_ATTAINED_LEVEL_FOR_QUESTS = "HasAttainedLevelForQuests";
    public static final String KEY_LAST_VERSION_CODE_RATED = "lastVersionCodeRated";
    public static final String KEY_HAS_RECEIVED_NEW_UPDATE_REWARD = "hasReceivedNewUpdateReward";

    public static final String KEY_USER_HAS_RECEIVED_NOTIFICATION_REWARD = "HasReceivedNotificationReward";

    public static final String KEY_USER_HAS_RECEIVED_STARTING_REWARD = "HasReceivedStartingReward";
    public static final String KEY_USER_DID_FINISH_INTRO_TUTORIAL = "DidFinishIntroTutorial";
    public static final String KEY_USER_DID_TAP_FIRST_LETTER = "DidTapFirstLetter";
    public static final String KEY_USER_DID_FINISH_REVEAL_ITEM_WITH_LOCATION_TUTORIAL = "DidFinishRevealItemWithLocationTutorial";
    public static final String KEY_USER_DID_FINISH_HINT_SHUFFLE_TUTORIAL = "DidFinishHintAndShuffleTutorial";
    public static final String KEY_USER_DID_FINISH_REVEAL_ITEM_TUTORIAL = "DidFinishRevealItemTutorial";
    public static final String KEY_USER_DID_FINISH_HARD_LEVEL_TUTORIAL = "DidFinishHardLevelTutorial";
    public static final String KEY_USER_DID_FINISH_FORM_SECRET_WORDS_TUTORIAL = "DidFinishFormSecretWordsTutorial";
    public static final String KEY_USER_DID_FINISH_MONEY_WORD_TUTORIAL = "DidFinishMoneyWordTutorial";
    public static final String KEY_USER_DID_FINISH_LEVEL_COMPLETE_TUTORIAL = "DidFinishLevelCompleteTutorial";
    public static final String KEY_USER_DID_FINISH_DAILY_PUZZLE_TUTORIAL = "DidFinishDailyPuzzleTutorial";
    public static final String KEY_USER_DID_FINISH_DAILY_PUZZLE_DOLPHIN_TUTORIAL = "DidFinishDailyPuzzleDolphinTutorial";
    public static final String KEY_USER_DID_FINISH_FLARE_TITLE_SCREEN_TUTORIAL = "DidFinishFlareTitleScreenTutorial";
    public static final String KEY_USER_DID_FINISH_FLARE_GAME_SCREEN_TUTORIAL = "DidFinishFlareGameScreenTutorial";
    public static final String KEY_USER_DID_FINISH_FLARE_LETTER_AVAILABILITY_TUTORIAL = "DidFinishFlareLetterAvailabilityTutorial";
    public static final String KEY_USER_DID_FINISH_TOURNAMENT_TITLE_SCREEN_TUTORIAL = "DidFinishTournamentTitleScreenTutorial";
    /**
     * The V2 key has its own string, so a flag set under the first tournament title tutorial key
     * does not count for it.
     */
    public static final String KEY_USER_DID_FINISH_TOURNAMENT_TITLE_SCREEN_TUTORIAL_V2 = "DidFinishTournamentTitleScreenTutorialV2";
    public static final String KEY_USER_DID_FINISH_WORD_SEARCH_TITLE_SCREEN_TUTORIAL = "DidFinishWordSearchTitleScreenTutorial";

    /**
     * Only three features have a DidStart key, each distinct from its DidFinish key, so a tutorial
     * can be marked started and finished separately.
     */
    public static final String KEY_USER_DID_START_SECRET_WORDS_TUTORIAL = "DidStartSecretWordsTutorial";
    public static final String KEY_USER_DID_START_REVEAL_ITEM_TUTORIAL = "DidStartRevealItemTutorial";
    public static final String KEY_USER_DID_START_HINT_SHUFFLE_TUTORIAL = "DidStartHintAndShuffleTutorial";

    public static final String KEY_INTENT_SHARE_PUZZLE_IDENTIFIER = "intentSharePuzzleIdentifier";
    public static final String KEY_INTENT_SHARE_PUZZLE_LETTER_POSITIONS = "intentSharePuzzleLetterPositions";

    //IAP popup
    public static final String IAP_PRODUCT_IDENTIFIER = "iapProductIdentifier";
    public static final String IAP_SOURCE_SETTINGS = "settings_no_ads";
    public static final String IAP_SOURCE_BANNER_CLOSE = "banner_image";

    /**
     * The D01 field's value is spelled D1 while the D05 field keeps D05; the values, not the
     * names, are what matching code sees.
     */
    public static final String LEVEL_UP_EVENT_D01_LOGGED_KEY = "levelUpEventD1Logged";
    public static final String LEVEL_UP_EVENT_D05_LOGGED_KEY = "levelUpEventD05Logged";

    //Notifications
    public static final String NOTIFICATION_CLICKED = "notificationclicked";
    public static final String NOTIFICATIONS_ENABLED = "notifications_enabled";
    public static final String NOTIFICATIONS_FIRST_LAUNCH = "notifications_first_launch";
    public static final String LOCAL_NOTIF_ACTION = "localNotifAction";
    public static final String WIDGET_OPEN = "widget_open";
    /**
     * The key ORIGIN goes with the three ORIGIN_ values below; LAUNCH_TYPE likewise goes with its
     * two LAUNCH_TYPE_ values.
     */
    public static final String ORIGIN = "origin";
    public static final String ORIGIN_LOCAL = "local";
    public static final String ORIGIN_LOCALYTICS = "localytics";
    public static final String ORIGIN_FIREBASE = "firebase";
    /**
     * Built by concatenating PACKAGE_NAME, so it is still a compile-time constant and follows any
     * change to PACKAGE_NAME.
     */
    public static final String MARKET_WATCHPET_URL = "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME;
    public static final String LAUNCH_TYPE = "launchType";
    public static final String LAUNCH_TYPE_LOCAL_NOTIF = "launchTypeLocal";
    public static final String LAUNCH_TYPE_PUSH = "launchTypePush";
    public static final String LAUNCH_EXTRAS = "launchExtras";
    /**
     * Name and value disagree: the field mentions previous user coins, the value mentions
     * animating the coin toolbar.
     */
    public static final String SHOULD_GET_PREVIOUS_USER_COINS = "shouldAnimateCoinToolBar";
    public static final String SHOULD_REWARD_COINS = "shouldRewardCoins";
    public static final String STORAGE_PERMISSION_FIRSTASK = "storagePermissionFirstAsk";

    //Notification IDs
    public static final int NOTIF_ID_SUPPORT = 1;
    /**
     * Kept distinct; on Android, posting a notification under an ID that is already showing
     * replaces it.
     */
    public static final int NOTIF_ID_ALARM = 2;


    public static final String dummy1 = "qlxANlg";
    public static final String sub1 = "12sfda";
    public static final String dummy2 = "zNBrp3x0";
    public static final String sub2 = "qwe12asd";
    public static final String dummy3 = "oYe20jk125";
    public static final String sub3 = "2qPsNz";
}
