/*
 * Integer request codes grouped by area. Only Patrol and Common define values, and all five are
 * distinct across both groups.
 */
package com.talteto.common.event;

public interface RequestCode {
    interface Main {

    }

    interface News {

    }

    interface Find {
    }

    interface Patrol {
        int FACE_COMPARE = 4000;
        int OUT_PATROL = 4001;
    }

    interface Common {
        int PIKE_IMAGE = 501;
        int PIKE_VIDEO = 502;
        int VIDEO_TRIMMER = 503;
    }
}
