/*
 * Checks the generated view binding classes against their layouts under Robolectric. Inflating a
 * binding must yield its root and each required child. Binding a view that lacks a required child
 * must throw a NullPointerException that names that child's resource ID. The second test first
 * binds an empty tree to hit the first required view, then removes one later view to show that the
 * check walks past the views that are present.
 */
package com.cyvidex.mybusworker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvidex.mybusworker.databinding.ActivityEquipmentBinding;
import com.cyvidex.mybusworker.databinding.ActivityProfileFormBinding;
import com.cyvidex.mybusworker.databinding.ActivityPwdBinding;
import com.cyvidex.mybusworker.databinding.ActivityWarnBinding;
import com.cyvidex.mybusworker.databinding.ContentEquipmentBinding;
import com.cyvidex.mybusworker.databinding.ContentProfileFormBinding;
import com.cyvidex.mybusworker.databinding.ContentPwdBinding;
import com.cyvidex.mybusworker.databinding.ContentWarnBinding;
import com.cyvidex.mybusworker.databinding.DialogPrivacyShowBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void eachBindingInflatesItsLayout() {
        assertNotNull(ActivityEquipmentBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityPwdBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityWarnBinding.inflate(inflater).getRoot());
        assertNotNull(ContentProfileFormBinding.inflate(inflater).getRoot());
        // For these bindings the named WebView field is checked, not just the root, so a renamed
        // ID fails here.
        assertNotNull(ActivityProfileFormBinding.inflate(inflater).profileFormWebView);
        assertNotNull(ContentEquipmentBinding.inflate(inflater).webview);
        assertNotNull(ContentPwdBinding.inflate(inflater).pwdWebView);
        assertNotNull(ContentWarnBinding.inflate(inflater).warnWebView);
        DialogPrivacyShowBinding dialog = DialogPrivacyShowBinding.inflate(inflater);
        // The dialog's button labels come from its layout resources.
        assertEquals("同意", dialog.btnAgree.getText().toString());
        assertEquals("不同意", dialog.btnDisagree.getText().toString());
        assertNotNull(dialog.llBtnBottom);
        assertNotNull(dialog.tvContent);
        assertNotNull(dialog.tvTitle);
    }

    /**
     * fail throws an AssertionError, which the NullPointerException catch does not swallow. The
     * message uses the resource entry name, so btn_agree here stands for the btnAgree field.
     */
    private static void assertMissing(String name, Runnable bind) {
        try {
            bind.run();
            fail("bound without " + name);
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.cyvidex.mybusworker:id/" + name, e.getMessage());
        }
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        final View empty = new ConstraintLayout(RuntimeEnvironment.getApplication());
        assertMissing("profileFormWebView", () -> ActivityProfileFormBinding.bind(empty));
        assertMissing("webview", () -> ContentEquipmentBinding.bind(empty));
        assertMissing("pwdWebView", () -> ContentPwdBinding.bind(empty));
        assertMissing("warnWebView", () -> ContentWarnBinding.bind(empty));
        // A LinearLayout because the dialog binding's root is one, as getRoot below shows; with no
        // children, its first required view, btn_agree, is the one reported.
        assertMissing("btn_agree", () -> DialogPrivacyShowBinding.bind(new LinearLayout(RuntimeEnvironment.getApplication())));

        LinearLayout dialog = DialogPrivacyShowBinding.inflate(inflater).getRoot();
        // Only tv_content is removed, so bind gets past the views it checks before that one.
        dialog.removeView(dialog.findViewById(R.id.tv_content));
        assertMissing("tv_content", () -> DialogPrivacyShowBinding.bind(dialog));
    }
}
