// Stand-in for the Umeng feedback SDK: the agent that the slide menu's feedback item creates. The
// SDK's feedback screen is not part of this build, so starting it does nothing.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

    public FeedbackAgent(Context context) {
    }

    public void startFeedbackActivity() {
    }
}
