// Stand-in for the MobTech one-key login SDK (com.mob.secverify), which is not served here: the
// callback of its login page, with nothing the app calls.
package com.mob.secverify;

public interface PageCallback {
}
