/*
 * Binds several kinds of settings rows with one holder class; the constructor used fixes the kind.
 * The TextPairBinding constructor gives 1 for headers, and the RoleSelectionBinding constructors
 * give 0 for buttons, 2 for images and 3 for value buttons, each also wiring the click handler.
 * onPreferenceChanged casts the item and binding to the types its kind expects, so an item of the
 * wrong type fails with ClassCastException. Visibility values 0 and 8 are View.VISIBLE and
 * View.GONE.
 */
package app.settings3;

import androidx.viewbinding.ViewBinding;

import app.event.ui.Button;
import app.event.ui.HeaderItem;
import app.event.ui.Image;
import app.event.ui.ValueButtonItem;
import app.event.ui.ListItem;
import app.settings.SettingsItemClickHandler;
import app.util2.SportUiUtils;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import db.RoleSelectionBinding;
import db.TextPairBinding;

import event.state.EventState;

import theme.EventTheme;

import imageloader.ImageLoaderImpl;

public final class ListItemHolder extends BaseSettingsPreference {
    public final int kind;

    public final ViewBinding binding;

    /**
     * Header rows take no click handler and no tint.
     */
    public ListItemHolder(TextPairBinding textPairBinding) {
        super(textPairBinding);
        this.kind = 1;
        this.binding = textPairBinding;
    }

    @Override
    public final void onPreferenceChanged(ListItem item, boolean showDivider) {
        switch (this.kind) {
            case 0: {
                Button buttonItem = (Button) item;
                RoleSelectionBinding roleSelectionBinding = (RoleSelectionBinding) this.binding;
                ImageView imageView = (ImageView) roleSelectionBinding.secondaryLabel;
                Number number = buttonItem.iconResId;
                // The icon is shown only when the button has an icon resource. Without one it is
                // hidden, so an image left from a recycled row does not show.
                if (number != null) {
                    imageView.setImageResource(number.intValue());
                }
                imageView.setVisibility(number != null ? 0 : 8);
                String string = ((RelativeLayout) roleSelectionBinding.rootView).getContext().getString(buttonItem.action.getTitleRes());
                ((TextView) roleSelectionBinding.extraView).setText(string);
                // primaryAction is shown only when showDivider is true.
                roleSelectionBinding.primaryAction.setVisibility(showDivider ? 0 : 8);
                return;
            }
            case 1: {
                HeaderItem headerItem = (HeaderItem) item;
                TextPairBinding textPairBinding = (TextPairBinding) this.binding;
                // The title is a string resource, resolved through the primaryText view's context
                // and written to secondaryText.
                String string2 = textPairBinding.primaryText.getContext().getString(headerItem.title);
                textPairBinding.secondaryText.setText(string2);
                return;
            }
            case 2: {
                Image imageItem = (Image) item;
                RoleSelectionBinding roleSelectionBinding2 = (RoleSelectionBinding) this.binding;
                ((TextView) roleSelectionBinding2.extraView).setText(imageItem.overlayText);
                View textView = (TextView) roleSelectionBinding2.extraView;
                String str = imageItem.imageUrl;
                // The overlay text is visible only when there is no image URL; for example, a null
                // imageUrl shows the text and skips the request below.
                textView.setVisibility(str == null ? 0 : 8);
                // With a URL, a request built on the image view's context is given the URL and
                // handed to the helper, together with the view and the loader for that context.
                if (str != null) {
                    ImageView imageView2 = (ImageView) roleSelectionBinding2.primaryAction;
                    ImageLoaderImpl imageLoader = f3.a_2.a(imageView2.getContext());
                    q3.h_2 requestBuilder = new q3.h_2(imageView2.getContext());
                    requestBuilder.c = str;
                    g0.f_2.x(requestBuilder, imageView2, imageLoader);
                }
                return;
            }
            default: {
                ValueButtonItem labeledItem = (ValueButtonItem) item;
                RoleSelectionBinding roleSelectionBinding3 = (RoleSelectionBinding) this.binding;
                ((TextView) roleSelectionBinding3.primaryAction).setText(((RelativeLayout) roleSelectionBinding3.rootView).getContext().getString(labeledItem.action.getTitleRes()));
                ((TextView) roleSelectionBinding3.extraView).setText(labeledItem.text);
                // secondaryLabel is shown only when showDivider is true.
                roleSelectionBinding3.secondaryLabel.setVisibility(showDivider ? 0 : 8);
                return;
            }
        }
    }

    /**
     * The char parameter only selects this overload, which sets kind 3; value-button rows get no
     * icon tint here.
     */
    public ListItemHolder(RoleSelectionBinding roleSelectionBinding, SettingsItemClickHandler settingsItemClickHandler, char c) {
        super(roleSelectionBinding);
        this.kind = 3;
        this.binding = roleSelectionBinding;
        SportUiUtils.setViewClickListener(this, settingsItemClickHandler);
    }

    /**
     * Button rows are kind 0, with the icon tinted in the event's primary color.
     */
    public ListItemHolder(RoleSelectionBinding roleSelectionBinding, SettingsItemClickHandler settingsItemClickHandler) {
        super(roleSelectionBinding);
        this.kind = 0;
        this.binding = roleSelectionBinding;
        SportUiUtils.setViewClickListener(this, settingsItemClickHandler);
        ColorStateList primaryColorStateList = EventState.INSTANCE.getPrimaryColorStateList();
        ((ImageView) roleSelectionBinding.secondaryLabel).setImageTintList(primaryColorStateList);
    }

    /**
     * The byte parameter selects this overload, kind 2 for image rows, with the icon tinted from
     * the event theme's icon colors.
     */
    public ListItemHolder(RoleSelectionBinding roleSelectionBinding, SettingsItemClickHandler settingsItemClickHandler, byte b) {
        super(roleSelectionBinding);
        this.kind = 2;
        this.binding = roleSelectionBinding;
        SportUiUtils.setViewClickListener(this, settingsItemClickHandler);
        ColorStateList iconColorStateList = EventTheme.iconColorStateList();
        ((ImageView) roleSelectionBinding.secondaryLabel).setImageTintList(iconColorStateList);
    }
}
