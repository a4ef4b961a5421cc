/*
 * Collects string path constants in nested interfaces, one interface per feature area. Every path
 * begins with a segment that matches its group: /main, /me, /map, /home, /login, /pay or
 * /firebase. Fields declared in an interface are implicitly public, static and final, so callers
 * read them without any instance, for example RoutePath.Module_Map.GEOFENCE_LIST.
 */
package com.ellerix.kidsguard.data.router;

public interface RoutePath {


    interface Module_Main{
        String UPDATE = "/main/update";
        String WEB_FILTER= "/main/web/filter";
        String PHONE_FILTER= "/main/phone/filter";
        String MAIN_PAGE= "/main/home";
        String PHONE_EDIT= "/main/phone/edit";
        String DEVICE_BIND= "/main/device/bind";
        String PHONE_BATCH_ADD= "/main/phone/batch/add";
        String PHONE_BATCH_DELETE= "/main/phone/batch/delete";
        String REPORT= "/main/report";
        /**
         * This path sits under /main and is a separate string from Module_Firebase.MANAGER, which
         * uses /firebase/manager.
         */
        String FIREBASE_MSG= "/main/firebase";
    }


    interface Module_Me {
        String MESSAGES_PAGE = "/me/messages";
        String FEEDBACK_PAGE = "/me/feedback";
        String ACCOUNT_PAGE = "/me/account";
        String PERMISSION_PAGE = "/me/permission";
        String ABOUT_PAGE = "/me/about";
          String DYNAMIC_CODE = "/me/dynamicCode";
          String HELP_CENTER = "/me/helpCenter";

    }
    interface Module_Map {
        String REAL_TIME_GPS= "/map/realTimeGps";
        String SET_GEOFENCE_AREA = "/map/setGeofenceArea";
        String LOCATION_HISTORY = "/map/locationHistory";
        String GEOFENCE_LIST = "/map/geofenceList";
        String GEOFENCE_REPORT = "/map/geofenceReport";
    }
    interface Module_Home {

        String HOME_APPLIMIT_PAGE = "/home/applimit";
        /**
         * The second segment joins applimit and setRule into one word, so this is a distinct path
         * and not a child of /home/applimit.
         */
        String APPLIMIT_SET_RULE = "/home/applimitsetRule";
        String SCREEN_CAPTURE = "/home/screnCapture";

    }
    interface Module_Login {
        String LOGIN_PAGE = "/login/loginPage";
        String SPLASH_PAGE = "/login/splash";
    }
    interface Module_Pay{
        String BUY_PAGE= "/pay/buy";
    }
    interface Module_Firebase{
        String MANAGER= "/firebase/manager";
    }
}
