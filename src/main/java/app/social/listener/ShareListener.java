package app.social.listener;

import com.tencent.tauth.IUiListener;

/**
 * Listener for the result of a QQ share.
 */
public interface ShareListener extends IUiListener {
}
