/*
 * Wraps the inflated web_view_fragment layout so callers get its root FrameLayout and the
 * com.tencent.smtt.sdk WebView as fields. inflate builds the view tree, attaching it only on
 * request. bind looks up the web view and throws, naming its id, when it is absent.
 */
package shared.dress.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout web_view_fragment.xml.
 */
public final class WebViewFragmentBinding {
    public final FrameLayout rootView;
    public final WebView webView;

    private WebViewFragmentBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static WebViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given so the inflated root gets its layout params, but attaching is left
        // off. The view is added by hand only when attachToParent is true, so parent must not be
        // null in that case.
        View root = inflater.inflate(R.layout.web_view_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            return new WebViewFragmentBinding((FrameLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
