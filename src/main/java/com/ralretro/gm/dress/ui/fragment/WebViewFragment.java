/*
 * Shows one web page, whose URL comes from the fragment arguments, inside an SDK WebView and
 * exposes a JavaScript bridge named "android" to it. onActivityCreated reads the URL and calls
 * initView, which installs the page clients, sets up the settings, registers the bridge and loads
 * the page. The page-start callback keeps pageUrl current. getRootDomain and isTrustedHost derive
 * a domain from pageUrl, and most bridge methods return early with null, 0 or nothing unless that
 * domain equals a fixed value. Links starting with "ttd" go to the system, and a dead renderer
 * tears the view down.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ralretro.gm.dress.entity.request.BaseHeader;
import com.ralretro.gm.dress.manager.DressNativeManager;
import com.ralretro.gm.dress.ui.activity.DressActivity;
import com.ralretro.gm.dress.ui.activity.GoodsActivity;
import com.ralretro.gm.dress.ui.activity.LoginActivity;
import com.ralretro.gm.dress.ui.activity.UserActivity;
import com.ralretro.gm.dress.ui.activity.WebViewActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import app.network.secure.AesCipher;
import shared.dress.app.core.databinding.WebViewFragmentBinding;
import app.viewmodel.EmptyViewModel;
import app.manager.UserManager;
import common.util.AppContext;
import shared.util.core.helper.DeviceInfo;
import util.PackageUtils;
import shared.util.core.helper.TextChecker;

public class WebViewFragment extends BaseFragment {

    /**
     * View binding created in onCreateView. initView and goBackOrFinish assume it is set, which
     * holds because onCreateView runs before onActivityCreated.
     */
    private WebViewFragmentBinding binding;

    /**
     * URL taken from the "data" argument. It stays null when the fragment has no arguments.
     */
    private String url;

    /**
     * URL of the page now loading, seeded in initView and rewritten by onPageStarted. It is
     * volatile so a write made on one thread is seen by whatever thread later reads it in
     * getRootDomain through the bridge.
     */
    private volatile String pageUrl;

    /**
     * The argument key "data" must match the key read in onActivityCreated.
     */
    public static WebViewFragment newInstance(String data) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void initView() {
        binding.webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // Recorded at each page start so the bridge's domain checks follow the
                        // page now loaded rather than the first URL.
                        pageUrl = url;
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // URLs beginning with "ttd" are handed to whatever app handles ACTION_VIEW
                        // for them. If none does, startActivity throws and the error is dropped.
                        // Returning true in both cases keeps the WebView from loading the URL
                        // itself.
                        if (url.startsWith("ttd")) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception ignored) {

                            }
                            return true;
                        } else {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    }

                    @Override
                    public boolean onRenderProcessGone(
                            WebView webView, WebViewClient.a detail) {
                        // drop the dead view, close the page and report the renderer crash as handled
                        if (webView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) webView.getParent()).removeView(webView);
                        }
                        webView.destroy();
                        // Only a hosting WebViewActivity is closed. Inside any other activity the
                        // fragment stays, with its WebView removed and destroyed.
                        if (activity instanceof WebViewActivity) {
                            activity.finish();
                        }
                        return true;
                    }
                });
        binding.webView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public boolean onJsConfirm(
                            WebView webView, String s, String s1, JsResult jsResult) {
                        return super.onJsConfirm(webView, s, s1, jsResult);
                    }
                });

        com.tencent.smtt.sdk.WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(
                com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        // JavaScript must be on for the page to reach the bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        // Pins text scaling at 100 percent so the system font size setting does not resize page
        // text.
        webSettings.setTextZoom(100);

        // Page scripts call the bridge methods as window.android.methodName(...).
        binding.webView.addJavascriptInterface(new WebJsBridge(activity), "android");
        // Seeded before loading so a bridge call made before onPageStarted fires is checked
        // against the requested URL instead of null.
        pageUrl = url;
        binding.webView.loadUrl(url);
    }

    public boolean isTrustedHost() {
        String rootDomain = getRootDomain();
        return "dressup.example".equals(rootDomain);
    }

    /**
     * Steps back through the WebView history first and closes the hosting activity only when there
     * is nothing left to go back to.
     */
    public void goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EmptyViewModel viewModel = getViewModel(EmptyViewModel.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("data", null);
        }
        // Must run after url is read and after onCreateView has set binding.
        initView();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = WebViewFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    // host of the current https page url without its first label, or "" if there is none
    public String getRootDomain() {
        // Reads the volatile field once so the check and the parse see the same value even if
        // onPageStarted changes it meanwhile.
        String url = this.pageUrl;
        if (!TextUtils.isEmpty(url) && url.startsWith("https://")) {
            try {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                if (!TextUtils.isEmpty(host) && host.contains(".")) {
                    // Drops everything up to and including the first dot, so "a.b.example" gives
                    // "b.example". A host without a dot falls through to "".
                    return host.substring(host.indexOf(".") + 1, host.length());
                }
            } catch (Exception ignored) {
            }
        }
        return "";
    }


    public class WebJsBridge {
        private Context context;

        public WebJsBridge(Context context) {
            this.context = context;
        }

        /**
         * Closes the hosting activity whatever page calls it, and skips the call when the fragment
         * has no activity.
         */
        @JavascriptInterface
        public void finish() {
            if (activity != null) {
                activity.finish();
            }
        }

        /**
         * Opens a native screen by code: 1 opens DressActivity, 2 opens GoodsActivity and 3 opens
         * LoginActivity with source "web". Other codes, and pages outside the matched domain, do
         * nothing.
         */
        @JavascriptInterface
        public void openPage(int pageType) {
            if (!isTrustedHost()) {
                return;
            }
            switch (pageType) {
                case 1:
                    DressActivity.launch(activity);
                    break;
                case 2:
                    GoodsActivity.start(activity);
                    break;
                case 3:
                    LoginActivity.launchWithSource(activity, "web");
                    break;
            }
        }

        @JavascriptInterface
        public void openUserProfile(int userId) {
            if (!isTrustedHost()) {
                return;
            }
            UserActivity.start(activity, userId);
        }

        /**
         * Fills a BaseHeader, serializes it with Gson and passes the JSON to
         * AesCipher.encryptEncodedAes with the key and IV fetched from DressNativeManager,
         * returning that result. It returns null off-domain or when building or encrypting throws.
         */
        @JavascriptInterface
        public String getCommonHeader() {
            if (!isTrustedHost()) {
                return null;
            } else {
                BaseHeader baseHeader = new BaseHeader();
                baseHeader.setDeviceBrand(Build.BRAND);
                baseHeader.setDeviceId(DeviceInfo.getDeviceId());
                baseHeader.setAppVersion(PackageUtils.getAppVersion());
                baseHeader.setDeviceType(1);
                String channel = AppContext.getContext().getResources().getString(2131755112);
                baseHeader.setChannel(channel);
                String appId = DressNativeManager.getInstance().getEncryptByKey("APP_ID");
                // The app id is set only when non-empty; otherwise the field keeps its default.
                if (!TextChecker.isEmpty(appId)) {
                    baseHeader.setAppId(appId);
                }
                // A user id of -1 leaves uid unset in the header.
                if (UserManager.getInstance().getUserId() != -1) {
                    baseHeader.setUid(UserManager.getInstance().getUserId());
                }
                try {
                    String oldJsonHeader = new Gson().toJson(baseHeader);
                    String aesKey = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_KEY");
                    String aesIv = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_IV");
                    return AesCipher.encryptEncodedAes(oldJsonHeader, aesKey, aesIv);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }

        /**
         * Returns the string stored under "locationCid" in the default MMKV store, or null
         * off-domain.
         */
        @JavascriptInterface
        public String getLocationCid() {
            if (!isTrustedHost()) {
                return null;
            } else {
                return MMKV.defaultMMKV().decodeString("locationCid");
            }
        }

        /**
         * Off-domain callers get 0 instead of the user id.
         */
        @JavascriptInterface
        public long getUid() {
            if (!isTrustedHost()) {
                return 0;
            } else {
                return UserManager.getInstance().getUserId();
            }
        }

        /**
         * Clears every cookie held by the SDK's CookieManager. The null argument requests no
         * completion callback.
         */
        @JavascriptInterface
        public void removeAllCookies() {
            CookieManager.getInstance().removeAllCookies(null);
        }

        @JavascriptInterface
        public String getAppId() {
            if (!isTrustedHost()) {
                return null;
            } else {
                String appId = DressNativeManager.getInstance().getEncryptByKey("APP_ID");
                return appId;
            }
        }

        /**
         * Returns the current user object as Gson JSON, or null off-domain.
         */
        @JavascriptInterface
        public String getUserInfo() {
            if (!isTrustedHost()) {
                return null;
            } else {
                String userInfo = new Gson().toJson(UserManager.getInstance().getUser());
                return userInfo;
            }
        }

        /**
         * Encrypts page-supplied text with the same key and IV as getCommonHeader. It returns null
         * off-domain or when encryption throws; the exception is only printed.
         */
        @JavascriptInterface
        public String encryptAESPkcs7(String data) {
            if (!isTrustedHost()) {
                return null;
            }
            String encryptData = null;
            try {
                final String aesKey = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_KEY");
                final String aesIv = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_IV");
                encryptData = AesCipher.encryptEncodedAes(data, aesKey, aesIv);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return encryptData;
        }

        /**
         * Reverses encryptAESPkcs7 using the same key and IV. It returns null off-domain or when
         * decryption throws.
         */
        @JavascriptInterface
        public String decryptAESPkcs7(String encodedString) {
            if (!isTrustedHost()) {
                return null;
            }
            String decryptData = null;
            try {
                final String aesKey = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_KEY");
                final String aesIv = DressNativeManager.getInstance().getEncryptByKey("AES_PKCS7_IV");

                decryptData = AesCipher.decryptEncodedAes(encodedString, aesKey, aesIv);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return decryptData;
        }
    }


}
