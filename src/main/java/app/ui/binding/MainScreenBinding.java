/*
 * Binds a large layout with a FrameLayout root and requires thirty child views: an app bar, two
 * buttons, a ConstraintLayout, four images, five LinearLayouts, an inner FrameLayout, a
 * ViewPager2, a TabLayout, a Toolbar, a CollapsingToolbarLayout and eleven TextViews. inflate
 * creates the tree and hands it to bind. bind checks every child in a fixed order and calls the
 * constructor only when all are found. The constructor keeps just a subset of these views as
 * public fields, but each of the thirty must still exist for binding to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class MainScreenBinding {

  public final FrameLayout rootLayout;

  public final Button firstButton;

  public final Button secondButton;

  public final ImageView iconImage;

  public final ImageView logoImage;

  public final ImageView backImage;

  public final ImageView shareImage;

  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView dateView;

  public final TextView priceView;

  public final TextView countView;

  public final TextView statusView;

  public final TextView footerView;

  /**
   * Parameters follow bind's lookup order, and only some are stored. The root, both buttons, all
   * four images, viewPager, tabLayout and toolbar map directly. Of the eleven text views, only the
   * 2nd, 4th, 6th, 8th, 9th, 10th and 11th are kept, as titleView, subtitleView, dateView,
   * priceView, countView, statusView and footerView. So titleView is the view under 2131297291,
   * not 2131297290. The app bar, ConstraintLayout, five LinearLayouts, inner FrameLayout,
   * CollapsingToolbarLayout and the 1st, 3rd, 5th and 7th text views are accepted without being
   * assigned.
   */
  public MainScreenBinding(FrameLayout frameLayout, AppBarLayout appBarLayout, Button button,
      Button button2, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, LinearLayout linearLayout,
      LinearLayout linearLayout2, LinearLayout linearLayout3, FrameLayout footerLayout,
      LinearLayout linearLayout4, LinearLayout linearLayout5, ViewPager2 viewPager2,
      TabLayout tabLayout, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout,
      TextView textView, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11) {
    this.rootLayout = frameLayout;
    this.firstButton = button;
    this.secondButton = button2;
    this.iconImage = imageView;
    this.logoImage = imageView2;
    this.backImage = imageView3;
    this.shareImage = imageView4;
    this.viewPager = viewPager2;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleView = textView2;
    this.subtitleView = textView4;
    this.dateView = textView6;
    this.priceView = textView8;
    this.countView = textView9;
    this.statusView = textView10;
    this.footerView = textView11;
  }

  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Runs thirty nested lookups, each guarded by a null check, and updates id before every lookup.
   * Whichever child is missing first decides the exception message. For instance, if everything
   * through the tab layout exists but the toolbar does not, id holds 2131297223 when control
   * reaches the throw. Each cast happens before its null check, so a child of the wrong type
   * throws ClassCastException instead.
   */
  public static MainScreenBinding bind(View view) {
    int id = 2131296341;
    AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(id);
    if (appBarLayout != null) {
      id = 2131296379;
      Button button = (Button) view.findViewById(id);
      if (button != null) {
        id = 2131296385;
        Button button2 = (Button) view.findViewById(id);
        if (button2 != null) {
          id = 2131296433;
          ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(id);
          if (constraintLayout != null) {
            id = 2131296622;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
              id = 2131296663;
              ImageView imageView2 = (ImageView) view.findViewById(id);
              if (imageView2 != null) {
                id = 2131296671;
                ImageView imageView3 = (ImageView) view.findViewById(id);
                if (imageView3 != null) {
                  id = 2131296727;
                  ImageView imageView4 = (ImageView) view.findViewById(id);
                  if (imageView4 != null) {
                    id = 2131296789;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                    if (linearLayout != null) {
                      id = 2131296791;
                      LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                      if (linearLayout2 != null) {
                        id = 2131296793;
                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(id);
                        if (linearLayout3 != null) {
                          id = 2131296798;
                          // This FrameLayout is a child found by id and is distinct from the root
                          // view cast at construction. It is passed in the footerLayout position.
                          FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
                          if (frameLayout != null) {
                            id = 2131296819;
                            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(id);
                            if (linearLayout4 != null) {
                              id = 2131296856;
                              LinearLayout linearLayout5 = (LinearLayout) view.findViewById(id);
                              if (linearLayout5 != null) {
                                id = 2131296939;
                                ViewPager2 viewPager2 = (ViewPager2) view.findViewById(id);
                                if (viewPager2 != null) {
                                  id = 2131297184;
                                  TabLayout tabLayout = (TabLayout) view.findViewById(id);
                                  if (tabLayout != null) {
                                    id = 2131297223;
                                    Toolbar toolbar = (Toolbar) view.findViewById(id);
                                    if (toolbar != null) {
                                      id = 2131297224;
                                      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(id);
                                      if (collapsingToolbarLayout != null) {
                                        id = 2131297290;
                                        // The eleven text views are looked up in ascending id
                                        // order. The constructor then keeps them by position, not
                                        // by id.
                                        TextView textView = (TextView) view.findViewById(id);
                                        if (textView != null) {
                                          id = 2131297291;
                                          TextView textView2 = (TextView) view.findViewById(id);
                                          if (textView2 != null) {
                                            id = 2131297303;
                                            TextView textView3 = (TextView) view.findViewById(id);
                                            if (textView3 != null) {
                                              id = 2131297304;
                                              TextView textView4 = (TextView) view.findViewById(id);
                                              if (textView4 != null) {
                                                id = 2131297305;
                                                TextView textView5 = (TextView) view.findViewById(id);
                                                if (textView5 != null) {
                                                  id = 2131297306;
                                                  TextView textView6 = (TextView) view.findViewById(id);
                                                  if (textView6 != null) {
                                                    id = 2131297339;
                                                    TextView textView7 = (TextView) view.findViewById(id);
                                                    if (textView7 != null) {
                                                      id = 2131297340;
                                                      TextView textView8 = (TextView) view.findViewById(id);
                                                      if (textView8 != null) {
                                                        id = 2131297378;
                                                        TextView textView9 = (TextView) view.findViewById(id);
                                                        if (textView9 != null) {
                                                          id = 2131297379;
                                                          TextView textView10 = (TextView) view.findViewById(id);
                                                          if (textView10 != null) {
                                                            id = 2131297381;
                                                            TextView textView11 = (TextView) view.findViewById(id);
                                                            if (textView11 != null) {
                                                              // Arguments must match the constructor's positions
                                                              // exactly. Many neighbours share a type, such as
                                                              // eleven TextViews and five LinearLayouts, so
                                                              // swapping two of them still compiles but puts the
                                                              // wrong views in the fields.
                                                              return new MainScreenBinding((FrameLayout) view, appBarLayout, button, button2, constraintLayout, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, frameLayout, linearLayout4, linearLayout5, viewPager2, tabLayout, toolbar, collapsingToolbarLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11);
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returned null. getResourceName converts the last assigned id into a
    // readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Passes a null parent and false. The inflated root gets no parent-derived layout parameters and
   * is never attached.
   */
  public static MainScreenBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates detached, attaches only when z is true, and then binds. z true with a null viewGroup
   * fails at addView.
   */
  public static MainScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean z) {
    View inflate = layoutInflater.inflate(2131493236, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
