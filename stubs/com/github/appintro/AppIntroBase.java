/*
 * Stand-in for AppIntro 6's com.github.appintro.AppIntroBase (AppIntro 6 is not served; only the old
 * pre-AndroidX 4.1.0 under another package is). Written from this app's calls: the activity's layout
 * (getLayoutId) gets a ViewPager2 of the added slide fragments, a separator and a bottom bar with Skip,
 * a dot indicator and Next/Done. A slide that is a SlidePolicy keeps the user on it until its policy
 * holds. Only the members this app calls are here.
 */
package com.github.appintro;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntroBase extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private ViewPager2 pager;
    private FragmentStateAdapter adapter;
    private View separator;
    private Button skipButton;
    private Button doneButton;
    private ImageButton nextButton;
    private LinearLayout indicator;
    private int selectedIndicatorColor = Color.WHITE;
    private int unselectedIndicatorColor = Color.GRAY;
    private boolean indicatorEnabled = true;
    private boolean skipButtonEnabled = true;
    private boolean colorTransitionsEnabled;
    private boolean systemBackButtonLocked;
    private int lastSelectedPage = -1;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike AppIntro, which finds its pager and buttons by id in its own layout, this stub
        // inflates whatever layout getLayoutId names and casts its root to ViewGroup. It then
        // builds the pager, separator and bottom bar in code and adds them to that root.
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(getLayoutId(), null, false);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager2(this);
        pager.setId(View.generateViewId());
        column.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        separator = new View(this);
        separator.setBackgroundColor(Color.LTGRAY);
        column.addView(separator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout bottomBar = new LinearLayout(this);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        // Skip and Done have no label until setSkipText or setDoneText is called, unlike AppIntro,
        // whose layout gives both buttons default texts.
        skipButton = new Button(this, null, android.R.attr.borderlessButtonStyle);
        bottomBar.addView(skipButton);
        indicator = new LinearLayout(this);
        indicator.setGravity(Gravity.CENTER);
        bottomBar.addView(indicator, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        nextButton = new ImageButton(this);
        nextButton.setImageResource(android.R.drawable.ic_media_next);
        nextButton.setBackgroundColor(Color.TRANSPARENT);
        nextButton.setContentDescription(">");
        bottomBar.addView(nextButton);
        doneButton = new Button(this, null, android.R.attr.borderlessButtonStyle);
        bottomBar.addView(doneButton);
        column.addView(bottomBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        adapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return slides.get(position);
            }

            @Override
            public int getItemCount() {
                return slides.size();
            }
        };
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                blendBackgrounds(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                dispatchPageSelected(position);
            }
        });
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        nextButton.setOnClickListener(v -> goForward(false));
        doneButton.setOnClickListener(v -> goForward(true));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (systemBackButtonLocked) {
                    return;
                }
                if (pager.getCurrentItem() > 0) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                } else {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!slides.isEmpty()) {
            dispatchPageSelected(pager.getCurrentItem());
        }
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        adapter.notifyItemInserted(slides.size() - 1);
        updateBottomBar();
    }

    protected void onPageSelected(int position) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void setNextArrowColor(int color) {
        nextButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setColorSkipButton(int color) {
        skipButton.setTextColor(color);
    }

    public void setColorDoneText(int color) {
        doneButton.setTextColor(color);
    }

    public void setIndicatorColor(int selectedIndicatorColor, int unselectedIndicatorColor) {
        this.selectedIndicatorColor = selectedIndicatorColor;
        this.unselectedIndicatorColor = unselectedIndicatorColor;
        updateBottomBar();
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        updateBottomBar();
    }

    public void setSkipButtonEnabled(boolean enabled) {
        skipButtonEnabled = enabled;
        updateBottomBar();
    }

    public void setColorTransitionsEnabled(boolean enabled) {
        colorTransitionsEnabled = enabled;
    }

    public void setSystemBackButtonLocked(boolean locked) {
        systemBackButtonLocked = locked;
    }

    public void setSwipeLock(boolean locked) {
        pager.setUserInputEnabled(!locked);
    }

    public void setDoneText(int textRes) {
        doneButton.setText(textRes);
    }

    public void setSkipText(int textRes) {
        skipButton.setText(textRes);
    }

    public void setImmersiveMode() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    public void setCustomTransformer(ViewPager2.PageTransformer transformer) {
        pager.setPageTransformer(transformer);
    }

    private Fragment currentSlide() {
        return slides.isEmpty() ? null : slides.get(pager.getCurrentItem());
    }

    // Next and Done first ask a SlidePolicy slide whether the user may leave it.
    public void goToNextSlide() {
        if (pager.getCurrentItem() == slides.size() - 1) {
            onDonePressed(currentSlide());
        } else {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }

    private void goForward(boolean done) {
        Fragment current = currentSlide();
        if (current instanceof SlidePolicy && !((SlidePolicy) current).isPolicyRespected()) {
            ((SlidePolicy) current).onUserIllegallyRequestedNextPage();
        } else if (done || pager.getCurrentItem() == slides.size() - 1) {
            onDonePressed(current);
        } else {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }

    private void dispatchPageSelected(int position) {
        if (position == lastSelectedPage) {
            return;
        }
        lastSelectedPage = position;
        updateBottomBar();
        onPageSelected(position);
    }

    private void blendBackgrounds(int position, float offset) {
        if (!colorTransitionsEnabled || position + 1 >= slides.size()) {
            return;
        }
        Fragment from = slides.get(position);
        Fragment to = slides.get(position + 1);
        if (from instanceof SlideBackgroundColorHolder && to instanceof SlideBackgroundColorHolder
                && from.getView() != null && to.getView() != null) {
            int color = (int) argbEvaluator.evaluate(offset,
                    ((SlideBackgroundColorHolder) from).getDefaultBackgroundColor(),
                    ((SlideBackgroundColorHolder) to).getDefaultBackgroundColor());
            ((SlideBackgroundColorHolder) from).setBackgroundColor(color);
            ((SlideBackgroundColorHolder) to).setBackgroundColor(color);
        }
    }

    private void updateBottomBar() {
        int current = pager.getCurrentItem();
        boolean last = current == slides.size() - 1;
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
        skipButton.setVisibility(skipButtonEnabled && !last ? View.VISIBLE : View.INVISIBLE);
        indicator.setVisibility(indicatorEnabled ? View.VISIBLE : View.INVISIBLE);
        indicator.removeAllViews();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < slides.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? selectedIndicatorColor : unselectedIndicatorColor);
            View dotView = new View(this);
            dotView.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dotView, params);
        }
    }
}
