/*
 * Adapts either a flat list of contact-style rows or a flattened navigation menu, depending on
 * which constructor runs. In menu mode, refreshItems walks the presenter's menu into items as a
 * header, separators, subheader entries and text entries, marking which entries must reserve an
 * empty icon slot. c turns each entry into a view type, e builds a holder for that type and d
 * styles it from presenter fields. In details mode, d binds HashMap rows with an image from
 * payload, click handlers and an entry animation that f clears.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.internal.NavigationMenuItemView;
import com.calderel.ourjaldhaka.DetailsActivity;
import com.calderel.ourjaldhaka.R;

import java.util.ArrayList;
import java.util.HashMap;

import M0.D_2;
import M0.c0_2;
import l2.h_2;
import l2.i_2;
import l2.j_2;
import l2.k_2;
import l2.l_2;
import l2.o_2;
import l2.p_2;
import m0.S_2;

/**
 * Serves two unrelated lists, chosen once by mode in the constructor. payload, hostActivity
 * and isUpdating mean different things in each mode, so every method branches on mode before
 * casting them.
 */
public final class MixedListAdapter extends D_2 {
    // 0: details list, 1: navigation menu
    public final int mode;
    // image URL for the details list, menu presenter for the navigation menu
    public Object payload;
    /**
     * In menu mode this is a re-entry guard for refreshItems; in details mode it only picks the
     * row animation in d, bottom when true and top when false.
     */
    public boolean isUpdating;
    /**
     * In menu mode this holds j_2 entries built by refreshItems; in details mode it holds HashMaps
     * read by the keys "txtName", "txtDetails" and "txtPhone".
     */
    public ArrayList items;
    /**
     * In details mode this is the DetailsActivity used as context for inflation, Glide and
     * animations; in menu mode it is the currently checked menu item, managed by setCheckedItem.
     */
    public Object hostActivity;

    public MixedListAdapter(p_2 menuPresenter) {
        this.mode = 1;
        this.payload = menuPresenter;
        this.items = new ArrayList();
        this.refreshItems();
    }
    public void refreshItems() {
        // A call that arrives while a rebuild is in progress returns at once and leaves the list
        // as the running rebuild makes it.
        if (this.isUpdating) {
            return;
        }

        this.isUpdating = true;
        ArrayList items = this.items;
        items.clear();
        // This entry always comes first; c reports it as type 3, and e backs it with the
        // presenter's U layout.
        items.add(new i_2());
        p_2 menuPresenter = (p_2) this.payload;
        int currentGroupId = -1;
        boolean isGroupStart = false;
        l_2 item;
        int i = menuPresenter.V.l().size(), separatorIndex = 0;
        for(int j = 0; j < i; ++j) {
            k.n_2 menuItemImpl = (k.n_2) menuPresenter.V.l().get(j);
            if (menuItemImpl.isChecked()) {
                this.setCheckedItem(menuItemImpl);
            }

            if (menuItemImpl.isCheckable()) {
                menuItemImpl.f(false);
            }

            if (menuItemImpl.hasSubMenu()) {
                k.l_2 subMenu = (k.l_2)menuItemImpl.o;
                if (subMenu.hasVisibleItems()) {
                    // There is no separator before the first top-level item, so the list never
                    // opens with a divider. A submenu's separator has top padding t0 and none
                    // below, as read in d.
                    if (j != 0) {
                        items.add(new k_2(menuPresenter.t0, 0));
                    }

                    items.add(new l_2(menuItemImpl));
                    boolean subMenuHasIcon = false;
                    int subGroupStart = items.size();
                    int k = 0;

                    for(int size2 = subMenu.f.size(); k < size2; ++k) {
                        k.n_2 subMenuItem = (k.n_2) subMenu.getItem(k);
                        if (subMenuItem.isVisible()) {
                            if (!subMenuHasIcon && subMenuItem.getIcon() != null) {
                                subMenuHasIcon = true;
                            }

                            if (subMenuItem.isCheckable()) {
                                subMenuItem.f(false);
                            }

                            if (subMenuItem.isChecked()) {
                                this.setCheckedItem(subMenuItem);
                            }

                            items.add(new l_2(subMenuItem));
                        }
                    }

                    // If any visible child has an icon, every child entry of this submenu gets b
                    // set, which d passes to setNeedsEmptyIcon. For example, children A without an
                    // icon and B with one both end up flagged.
                    if (subMenuHasIcon) {
                        int subGroupEnd = items.size();

                        for(int l = subGroupStart; l < subGroupEnd; ++l) {
                            item = (l_2) items.get(l);
                            item.b = true;
                        }
                    }
                }
            } else {
                // isGroupStart records whether the current group has shown an icon yet. Take group
                // 1 holding x (no icon) then y (icon), and group 2 holding z. x opens at index 1
                // with no separator, y flags x and is added flagged, and z sets separatorIndex to
                // 3. The ++ then moves it past the separator added at 3, so back-filling starts at
                // z and never casts the separator to l_2.
                int groupId = menuItemImpl.b;
                if (groupId != currentGroupId) {
                    separatorIndex = items.size();
                    isGroupStart = menuItemImpl.getIcon() != null;
                    if (j != 0) {
                        ++separatorIndex;
                        items.add(new k_2(menuPresenter.t0, menuPresenter.t0));
                    }
                } else if (!isGroupStart && menuItemImpl.getIcon() != null) {
                    isGroupStart = true;
                    int groupEnd = items.size();

                    for(int m = separatorIndex; m < groupEnd; ++m) {
                        item = (l_2) items.get(m);
                        item.b = true;
                    }
                }

                l_2 navigationMenuTextItem = new l_2(menuItemImpl);
                navigationMenuTextItem.b = isGroupStart;
                items.add(navigationMenuTextItem);
                // Submenu items never update currentGroupId, so a plain item after a submenu that
                // shares the last plain item's group id gets no separator.
                currentGroupId = groupId;
            }
        }

        this.isUpdating = false;
    }
    /**
     * Does nothing for the already checked item or for a non-checkable one. Otherwise it unchecks
     * the previous item, if any, then checks the new one and stores it in hostActivity.
     */
    public void setCheckedItem(k.n_2 newlyCheckedItem) {
        if ((k.n_2)this.hostActivity != newlyCheckedItem && newlyCheckedItem.isCheckable()) {
            k.n_2 previousCheckedItem = (k.n_2) this.hostActivity;
            if (previousCheckedItem != null) {
                previousCheckedItem.setChecked(false);
            }

            this.hostActivity = newlyCheckedItem;
            newlyCheckedItem.setChecked(true);
        }

    }

    /**
     * Sets only the mode, so items, payload and hostActivity must be assigned before the list is
     * counted or bound, since a, d and e read them.
     */
    public MixedListAdapter() {
        this.mode = 0;
    }


    /**
     * Menu view types are 2 for separators, 3 for the header, 1 for an entry with a submenu (shown
     * as a subheader) and 0 for a plain entry; any other entry class throws.
     */
    @Override
    public int c(int pos) {
        int last;
        switch (mode){
            case 0: last = super.c(pos);break;
            default:
                j_2 item = (j_2) items.get(pos);
                if (item instanceof k_2) {
                    last = 2;
                } else if (item instanceof i_2) {
                    last = 3;
                } else {
                    if (!(item instanceof l_2)) {
                        throw new RuntimeException("Unknown item type.");
                    }
                    l_2 navigationMenuTextItem = (l_2)item;
                    last = navigationMenuTextItem.a.hasSubMenu() ? 1 : 0;
                }
        }
        return last;
    }
    @Override
    public final void d(c0_2 holder, int i) {
        switch (mode){
            case 0:
                final ItemViewHolder h = (ItemViewHolder) holder;
                HashMap  data = ((HashMap) items.get(i));
                h.titleText.setText((CharSequence) data.get("txtName"));
                h.subtitleText.setText((CharSequence) data.get("txtDetails"));
                h.phoneText.setText((CharSequence) data.get("txtPhone"));

                DetailsActivity act = (DetailsActivity) hostActivity;
                Glide.with((Context) act).load((String) payload).placeholder(R.drawable.row_placeholder).into(h.imageView);

                // The call button and the animation view share ActionClickListener with codes 0
                // and 1, while the whole row gets a SpeakClickListener that also receives the
                // position.
                h.callButton.setOnClickListener(new ActionClickListener(this, data, 0));
                h.animationView.setOnClickListener(new ActionClickListener(this, data, 1));

                h.a.setOnClickListener(new SpeakClickListener(this, data, i));

                Animation animation = AnimationUtils.loadAnimation(act,isUpdating ? R.anim.row_from_bottom : R.anim.row_from_top);
                h.a.startAnimation(animation);
                return;
            default:
                final o_2 holder1 = (o_2) holder;
                int type  = this.c(i);
                ArrayList items = this.items;
                p_2 presenter = (p_2) this.payload;
                View target = holder1.a;
                if (type != 0) {
                    if (type == 1) {
                        TextView subHeaderView = (TextView)target;
                        subHeaderView.setText(((l_2)items.get(i)).a.e);
                        subHeaderView.setTextAppearance(presenter.Z);
                        subHeaderView.setPadding(presenter.n0, subHeaderView.getPaddingTop(), presenter.o0, subHeaderView.getPaddingBottom());
                        ColorStateList textColor = presenter.a0;
                        if (textColor != null) {
                            subHeaderView.setTextColor(textColor);
                        }

                        S_2.n(subHeaderView, new h_2(this, i,true));
                    } else if (type == 2) {
                        k_2 separatorItem = (k_2)items.get(i);
                        // Side padding comes from the presenter, and top and bottom padding from
                        // the separator entry: t0 above and 0 below before a submenu, t0 on both
                        // sides between groups.
                        target.setPadding(presenter.l0, separatorItem.a, presenter.m0, separatorItem.b);
                    }
                } else {
                    NavigationMenuItemView itemView = (NavigationMenuItemView)target;
                    itemView.setIconTintList(presenter.e0);
                    itemView.setTextAppearance(presenter.b0);
                    ColorStateList colorStateList = presenter.d0;
                    if (colorStateList != null) {
                        itemView.setTextColor(colorStateList);
                    }

                    Drawable itemBackground = presenter.f0;
                    Drawable drawable;
                    if (itemBackground != null) {
                        // newDrawable gives each row its own background instance from the shared
                        // constant state instead of putting one Drawable on many views; no
                        // background is set when f0 is null.
                        drawable = itemBackground.getConstantState().newDrawable();
                    } else {
                        drawable = null;
                    }

                    itemView.setBackground(drawable);
                    RippleDrawable itemForeground = presenter.g0;
                    if (itemForeground != null) {
                        itemView.setForeground(itemForeground.getConstantState().newDrawable());
                    }

                    l_2 item = (l_2)items.get(i);
                    // The flag set in refreshItems keeps an empty icon slot, so the text of rows
                    // in a group that has icons lines up.
                    itemView.setNeedsEmptyIcon(item.b);
                    int iconPadding = presenter.h0;
                    itemView.setPadding(iconPadding, presenter.i0, iconPadding, presenter.i0);
                    itemView.setIconPadding(presenter.j0);
                    if (presenter.p0) {
                        itemView.setIconSize(presenter.k0);
                    }

                    itemView.setMaxLines(presenter.r0);
                    itemView.u0 = presenter.c0;
                    itemView.b(item.a);
                    S_2.n(itemView, new h_2(this, i,false));
                }

                return;
        }
    }

    /**
     * Mode 0 inflates an item_sub_list row with DetailsActivity as context and caches its child
     * views on the holder for d. Mode 1 maps the types from c: 0 is a plain entry wired to the
     * presenter's v0 listener, 1 a subheader, 2 a separator, and 3 the presenter's U layout
     * itself. Any other type returns null.
     */
    @Override
    public final c0_2 e(ViewGroup parent, int viewType) {
        c0_2 last = null;
        switch (this.mode){
            case 0:
                View view = LayoutInflater.from((DetailsActivity) hostActivity).inflate(R.layout.item_sub_list, parent, false);
                ItemViewHolder holder = new ItemViewHolder(view);
                holder.titleText = view.findViewById(R.id.txt_ListItem);
                holder.subtitleText = view.findViewById(R.id.txt_ListItemDetail);
                holder.phoneText = view.findViewById(R.id.txt_ListItemPhone);
                holder.imageView = view.findViewById(R.id.imc_ListItem);
                holder.callButton = view.findViewById(R.id.btn_ListCall);
                holder.animationView = view.findViewById(R.id.sound_animation);
                last = holder;
                break;
            default:
                p_2 presenter = (p_2) this.payload;
                LinearLayout layout;
                switch(viewType) {
                    case 0:
                        LayoutInflater inflater = presenter.Y;
                        ClickDispatcher listener = presenter.v0;
                        view = inflater.inflate(2131427395, parent, false);
                        last = new l2.n_2(view);
                        view.setOnClickListener(listener);
                        return last;
                    case 1:
                        view = presenter.Y.inflate(2131427398, parent, false);
                        last = new l2.g(view);
                        return last;
                    case 2:
                        view = presenter.Y.inflate(2131427397, parent, false);
                        last = new l2.g(view);
                        return last;
                    case 3:
                        layout = presenter.U;
                        last = new l2.g(layout);
                        return last;
                    default:
                        return last;
                }
        }
        return last;
    }

    /**
     * For a plain-entry holder in menu mode, this removes all children of the item view's w0 when
     * present and clears v0's compound drawables, so nothing bound for an earlier entry stays on
     * the view.
     */
    @Override
    public void g(c0_2 holder) {
        if(mode ==1){
            o_2 holder1 = (o_2) holder;
            if (holder1 instanceof l2.n_2) {
                NavigationMenuItemView item = (NavigationMenuItemView)((NavigationMenuItemView)holder1.a);
                if (item.w0 != null) {
                    item.w0.removeAllViews();
                }

                item.v0.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Stops the entry animation that d started on the row; menu mode has nothing to clear.
     */
    @Override
    public void f(c0_2 holder) {
        if(mode == 0){
            holder.a.clearAnimation();
        }
    }
    @Override
    public final int a() {
        int last = 0;
        switch (mode){
            case 0: last = items.size();break;
            default:
                last =items.size();
        }
        return last;
    }
    /**
     * Menu mode uses the position as the item id; details mode keeps the inherited result.
     */
    @Override
    public long b(int position) {
        if(mode == 1)return position;
        else return super.b(position);
    }
}
