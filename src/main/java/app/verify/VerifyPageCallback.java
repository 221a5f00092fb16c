/*
 * Empty PageCallback implementation for the SecVerify SDK; it adds no members.
 */
package app.verify;

import com.mob.secverify.PageCallback;

public class VerifyPageCallback implements PageCallback {
}
