// Stand-in for Fabric's Answers, which no registry here serves: a kit that is only named in the
// log.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
