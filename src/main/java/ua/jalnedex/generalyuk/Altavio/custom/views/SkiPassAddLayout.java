/*
 * Slides a ski pass or carrier number form in over a dimming view, checks the typed number against
 * a pattern for the current mode and hands valid numbers to an OnDoneListener. State lives in
 * tags: the layout's tag is the expanded flag and the checkbox's tag is the carrier flag.
 * setExpanded must run before isExpanded, isCarrierChecked, animateExpanded or submitNumber, since
 * those unbox the tags and read numberPattern. The three ObjectAnimators are built lazily, then
 * shared by the single-button animation and one AnimatorSet.
 */
package ua.jalnedex.generalyuk.Altavio.custom.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.cache.key.PatternInputFilter;
import app.cache.key.DashSeparatorWatcher;

import ua.jalnedex.generalyuk.Altavio.R;

public class SkiPassAddLayout extends RelativeLayout {
    public int animationDuration;
    public int addSkiPassViewOffset;
    public int addButtonOffset;
    public int addButtonShownY;

    public String numberPattern;

    public AnimatorSet animatorSet;
    public ObjectAnimator transparentViewAnimator;
    public ObjectAnimator addButtonAnimator;
    public ObjectAnimator skiPassViewAnimator;

    public CheckBox carrierCheckBox;
    public EditText numberInput;
    public LinearLayout addSkiPassView;
    public View transparentView;
    public ImageButton addButton;

    public TextView nfcInfo;
    public TextView textInfo;

    public OnDoneListener doneListener;

    public SkiPassAddLayout(final Context context) {
        super(context);
        initViews();
    }

    public SkiPassAddLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SkiPassAddLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Built once and reused; when it runs inside animatorSet, the set's duration and interpolator
     * replace the ones set here.
     */
    private ObjectAnimator getAddButtonAnimator() {
        if(addButtonAnimator==null) {
            addButtonAnimator = new ObjectAnimator();
            addButtonAnimator.setTarget(addButton);
            addButtonAnimator.setPropertyName("translationY");
            addButtonAnimator.setInterpolator(new DecelerateInterpolator());
            addButtonAnimator.setDuration(animationDuration);
        }

        return addButtonAnimator;
    }

    /**
     * No duration or interpolator here; both come from animatorSet, the only player of this
     * animator.
     */
    private ObjectAnimator getAddSkiPassViewAnimator() {
        if(skiPassViewAnimator==null) {
            skiPassViewAnimator = new ObjectAnimator();
            skiPassViewAnimator.setTarget(addSkiPassView);
            skiPassViewAnimator.setPropertyName("translationY");
        }

        return skiPassViewAnimator;
    }

    private ObjectAnimator getTransparentViewAnimator() {
        if(transparentViewAnimator==null) {
            transparentViewAnimator = new ObjectAnimator();
            transparentViewAnimator.setTarget(transparentView);
            transparentViewAnimator.setPropertyName("alpha");
        }

        return transparentViewAnimator;
    }

    public void clearInput() {
        carrierCheckBox.setChecked(false);
        numberInput.setText("");
    }

    /**
     * Returns null until setAddButtonTag has stored a value.
     */
    public Boolean getAddButtonTag() {
        return (Boolean) addButton.getTag();
    }

    public void setAddButtonTag(final boolean value) {
        addButton.setTag(value);
    }

    /**
     * Hiding slides the button down by addButtonOffset; showing returns it to 0. Cancelling first
     * lets a new target start from wherever the button currently is.
     */
    public void animateAddButton(final boolean show) {
        final ObjectAnimator buttonAnimator = getAddButtonAnimator();
        if(buttonAnimator.isRunning()) buttonAnimator.cancel();

        buttonAnimator.setFloatValues(show ? 0 : addButtonOffset);
        buttonAnimator.start();
    }

    public void setExpanded(final boolean expanded, final boolean isCarrier) {
        carrierCheckBox.setTag(isCarrier);
        setTag(expanded);
        // Snaps to the end state without animating, using the same targets animateExpanded
        // animates to.
        addSkiPassView.setTranslationY(expanded ? addSkiPassViewOffset : 0);
        addButton.setTranslationY(expanded ? addButtonShownY : 0);
        transparentView.setAlpha(expanded ? .5f : 0);
        transparentView.setVisibility(expanded ? VISIBLE : GONE);

        // A zero-length transition jumps the button's drawable straight to its second layer.
        if(expanded)
            ((TransitionDrawable) addButton.getDrawable()).startTransition(0);

        // Carrier numbers are 2 digits, 20 digits and 1 digit, such as 12-34567890123456789012-3;
        // ski pass numbers are 2, 4 and 2 digits and then 3 to 19 digits, such as 12-3456-78-901.
        numberPattern = (boolean) carrierCheckBox.getTag() ? "\\d{2}\\-\\d{20}\\-\\d" : "\\d{2}\\-\\d{4}\\-\\d{2}\\-\\d{3,19}";
        textInfo.setText(
            getResources().getString(
                R.string.main_text_info,
                getResources().getString(isCarrier ? R.string.carrier : R.string.skipass)
            )
        );

        // Skips calls where the box already matches the stored mode. clearInput unchecking a
        // carrier box therefore switches back to ski pass mode through this listener.
        carrierCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if ((boolean) carrierCheckBox.getTag() == isChecked) return;

            carrierCheckBox.setTag(isChecked);
            // Text is cleared before the new filter goes in, because a number typed in the other
            // format would not fit the new pattern.
            numberInput.setText("");
            numberInput.setHint(isChecked ? "XX-XXXXXXXXXXXXXXXXXXXX-X" : "XX-XXXX-XX-XXXXX");
            numberPattern = isChecked ? "\\d{2}\\-\\d{20}\\-\\d" : "\\d{2}\\-\\d{4}\\-\\d{2}\\-\\d{3,19}";
            numberInput.setFilters(new InputFilter[]{new PatternInputFilter(numberPattern)});

            textInfo.setText(
                getResources().getString(
                    R.string.main_text_info,
                    getResources().getString(isChecked ? R.string.carrier : R.string.skipass)
                )
            );
        });

        numberInput.setFilters(new InputFilter[]{new PatternInputFilter(numberPattern)});
        numberInput.addTextChangedListener(new DashSeparatorWatcher(numberInput, carrierCheckBox));
        // Returns true for any action other than Done. For Done it returns the opposite of
        // submitNumber, so the event stays unconsumed only when the listener rejected a valid
        // number.
        numberInput.setOnEditorActionListener((v, actionId, event) -> actionId != EditorInfo.IME_ACTION_DONE || !submitNumber());
        // Any touch on the dimmed area collapses the form and is consumed, so it does not reach
        // views underneath.
        transparentView.setOnTouchListener((v, event) -> {
            animateExpanded(false);
            return true;
        });
    }

    public void hideKeyboard() {
        final InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        numberInput.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(numberInput.getWindowToken(), 0);
    }

    public boolean isExpanded() {
        return (Boolean) getTag();
    }

    /**
     * Returning early when the state already matches keeps a repeated request from restarting the
     * animations.
     */
    public void animateExpanded(final boolean expand) {
        if ((boolean) getTag() == expand) return;

        setTag(expand);

        final ObjectAnimator skiPassAnimator = getAddSkiPassViewAnimator();
        final ObjectAnimator transparentAnimator = getTransparentViewAnimator();
        final ObjectAnimator buttonAnimator = getAddButtonAnimator();
        final Animator[] animators = new Animator[] {skiPassAnimator, transparentAnimator, buttonAnimator};

        // The set is created once with all three animators; later calls only retarget their
        // values.
        if(animatorSet==null) {
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(animationDuration);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.playTogether(animators);
        }

        // Cancelling first lets the new targets start from the current positions mid-animation.
        if(animatorSet.isRunning()) animatorSet.cancel();

        skiPassAnimator.setFloatValues(expand ? addSkiPassViewOffset : 0);
        buttonAnimator.setFloatValues(expand ? addButtonShownY : 0);
        transparentAnimator.setFloatValues(expand ? .5f : 0);

        // Each listener removes itself after acting, so listeners from earlier runs never fire on
        // later ones.
        skiPassAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                if (!expand) hideKeyboard();
                skiPassAnimator.removeListener(this);
            }
        });

        transparentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                // On collapse the dimming view is hidden only after fading out; on expand it is
                // made visible before fading in.
                if (!expand) {
                    transparentView.setVisibility(GONE);
                    transparentAnimator.removeListener(this);
                }
            }

            @Override
            public void onAnimationStart(final Animator animation) {
                if (expand) {
                    transparentView.setVisibility(VISIBLE);
                    transparentAnimator.removeListener(this);
                }
            }
        });

        animatorSet.start();

        // Cross-fades the button icon alongside the set, with the same duration.
        final TransitionDrawable transitionDrawable = (TransitionDrawable) addButton.getDrawable();
        if (expand)
            transitionDrawable.startTransition(animationDuration);
        else
            transitionDrawable.reverseTransition(animationDuration);
    }

    public final void initViews() {
        inflate(getContext(), R.layout.skipass_number_input_layout, this);
        // Example with layout height 200, margin 16 and button size 56: offset -200, button y 16 -
        // 200 + 28 = -156, and addButtonOffset 56 + 16 = 72.
        addSkiPassViewOffset = -1 * getResources().getDimensionPixelSize(R.dimen.skipass_list_add_layout_height);
        addButtonShownY = (getResources().getDimensionPixelSize(R.dimen.round_btn_margin) - getResources().getDimensionPixelSize(R.dimen.skipass_list_add_layout_height)) + getResources().getDimensionPixelSize(R.dimen.round_btn_size)/2;
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        addButtonOffset = getResources().getDimensionPixelSize(R.dimen.round_btn_size) + getResources().getDimensionPixelSize(R.dimen.round_btn_margin);

        numberInput = findViewById(R.id.skipass_number);
        // Starts with no filters; setExpanded installs the pattern filter for the chosen mode.
        numberInput.setFilters(new InputFilter[0]);

        carrierCheckBox = findViewById(R.id.carrier_ch_box);
        addSkiPassView = findViewById(R.id.skipass_add_skipass_view);
        transparentView = findViewById(R.id.transparent_view);
        addButton = findViewById(R.id.skipass_list_add_btn);
        nfcInfo = findViewById(R.id.nfc_info);
        textInfo = findViewById(R.id.text_info);

        ViewCompat.setElevation(addButton, getResources().getDimension(R.dimen.add_btn_elevation));
        // The same button expands the form when collapsed and submits the number when expanded.
        addButton.setOnClickListener(v -> {
            if(isExpanded()) submitNumber();
            else animateExpanded(true);
        });

        ((TransitionDrawable) addButton.getDrawable()).setCrossFadeEnabled(true);
    }

    public void setNfcInfoVisible(final boolean visible) {
        nfcInfo.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isCarrierChecked() {
        return (Boolean) carrierCheckBox.getTag();
    }

    /**
     * String.matches requires the whole text to match. Returns true only when the listener rejects
     * a valid number; success, a mismatch (which sets an error on the field) and a missing
     * listener all return false.
     */
    public final boolean submitNumber() {
        final String number = numberInput.getText().toString();

        if(number.matches(numberPattern)) {
            if(doneListener != null) {
                // The type follows the checkbox tag, the same mode that chose numberPattern.
                final boolean succeeded = doneListener.onSubmit(number, isCarrierChecked() ? "CARRIER_TYPE" : "SKIPASS_TYPE");

                // Only an accepted number collapses the form; a rejected one leaves it open for
                // editing.
                if(succeeded) animateExpanded(false);

                return !succeeded;
            }
        } else
            numberInput.setError(getResources().getString(R.string.skipass_number_wrong));

        return false;
    }

    public void setOnDoneBtnClickListener(final OnDoneListener onDoneListener) {
        doneListener = onDoneListener;
    }

    /**
     * onSubmit receives the number and its type, and returns true to accept it and collapse the
     * form.
     */
    public interface OnDoneListener {
        boolean onSubmit(String number, String numberType);
    }
}
