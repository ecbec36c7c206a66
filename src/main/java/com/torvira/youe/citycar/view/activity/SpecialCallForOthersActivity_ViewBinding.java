/*
 * Binds SpecialCallForOthersActivity's notify toggle image and its name and phone inputs. Clicks
 * from four views (the toggle, the contact picker, and the right text and left icon of the title
 * bar) all go to one onClick(View), which has to branch on the clicked view. Each click view is
 * kept in a private field so unbind can remove its listener. unbind clears the three activity
 * fields and the four listeners, and a second call throws.
 */
package com.torvira.youe.citycar.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class SpecialCallForOthersActivity_ViewBinding<T extends SpecialCallForOthersActivity> implements Unbinder {
    protected T target;

    private View view2131296723;

    private View view2131296649;

    private View view2131297228;

    private View view2131296828;

    public SpecialCallForOthersActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The toggle is both an activity field and a click source, so one lookup serves both, and
        // the result is cast to ImageView.
        view =  finder.findRequiredView(source,  R.id.is_or_no_notify,"field 'ivNotify' and method 'onClick'");
        target.ivNotify = finder.castView(view,  R.id.is_or_no_notify, "field 'ivNotify'", ImageView.class);
        view2131296723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // Name and phone are plain EditTexts, so reading or validating the entered values is left
        // to the activity.
        target.mEditName = finder.findRequiredViewAsType(source,  R.id.et_name,  "field 'mEditName'", EditText.class);
        target.mEditPhone = finder.findRequiredViewAsType(source,  R.id.et_phone,  "field 'mEditPhone'", EditText.class);

        // The contact-picker view is stored only here, for unbind, and never on the activity.
        view =  finder.findRequiredView(source,  R.id.go_contract,"method 'onClick'");
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The title-bar text and icon are bound only for clicks and are held privately so their
        // listeners can be removed.
        view =  finder.findRequiredView(source,  R.id.right_tv,"method 'onClick'");
        view2131297228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view =  finder.findRequiredView(source,  R.id.left_iv,"method 'onClick'");
        view2131296828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivNotify = null;
        target.mEditName = null;
        target.mEditPhone = null;

        view2131296723.setOnClickListener(null);
        view2131296723 = null;

        view2131296649.setOnClickListener(null);
        view2131296649 = null;

        view2131297228.setOnClickListener(null);
        view2131297228 = null;

        view2131296828.setOnClickListener(null);
        view2131296828 = null;

        this.target = null;
    }
}
