/*
 * Binds a mutable list of SchoolPartnerInterestUser to card views in a RecyclerView. It reshapes
 * every card between a wide expanded layout and a small round compact one, driven by one shared
 * collapse progress. The host stores progress with updateCollapseProgress, then calls
 * applyCollapseProgressToVisibleHolders so on-screen cards follow; onBindViewHolder applies the
 * same stored value to newly bound cards. Binding fills name, level badge, subtitle, follow label
 * and avatar, and sends clicks on the card, follow button and close icon to the
 * OnInterestActionListener with the bound user. Each Holder caches the progress, radius and
 * elevation it last applied so repeated values skip view updates.
 */
package com.obmetra.compet.ui.schoolpartner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.schoolpartner.model.SchoolPartnerInterestUser;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class SchoolPartnerInterestAdapter extends RecyclerView.Adapter<SchoolPartnerInterestAdapter.Holder> {

    /**
     * Progress changes smaller than this are ignored by applyCollapseProgress, so tiny scroll
     * steps cause no relayout.
     */
    private static final float PROGRESS_EPSILON = 0.002f;
    /** 折叠进度达到该值时，底部信息与关闭按钮已完全淡出 */
    private static final float CHROME_LAYOUT_FADE_OUT_END = 0.42f;

    public interface OnInterestActionListener {
        void onCardClick(SchoolPartnerInterestUser user);
        void onFollowClick(SchoolPartnerInterestUser user);
        void onDismissClick(SchoolPartnerInterestUser user);
    }

    /**
     * Stored as the application context and used only to read display metrics when converting the
     * corner radius.
     */
    private final Context context;
    /**
     * The list given to the constructor is kept as is, so replaceData, removeUser and
     * updateFollowState change the caller's list in place.
     */
    private final List<SchoolPartnerInterestUser> data;
    private OnInterestActionListener actionListener;

    private final float density;
    private final int expandedCardW;
    private final int expandedCardH;
    private final int compactCard;
    private final int minStateAvatarRingExtraPx;
    private final int expandedAvatarPx;
    private final int expandedAvatarTopPx;
    private final int avatarSubtitleGapPx;
    private final int expandedItemHalfSpacingPx;
    private final int compactItemHalfSpacingPx;

    /**
     * Clamped to 0..1, where 0 is fully expanded and 1 fully compact; one value shared by every
     * holder.
     */
    private float collapseProgress;

    public SchoolPartnerInterestAdapter(Context context, List<SchoolPartnerInterestUser> data) {
        this.context = context.getApplicationContext();
        this.data = data;
        this.density = context.getResources().getDisplayMetrics().density;

        expandedCardW = context.getResources().getDimensionPixelSize(R.dimen.school_partner_interest_card_width_expanded);
        expandedCardH = context.getResources().getDimensionPixelSize(R.dimen.school_partner_interest_card_height_expanded);
        // The compact card is a square: the collapsed avatar size plus 8dp.
        compactCard = context.getResources().getDimensionPixelSize(R.dimen.school_partner_interest_avatar_collapsed) + dp(8);
        expandedAvatarPx = context.getResources().getDimensionPixelSize(R.dimen.school_partner_interest_avatar_expanded);
        expandedAvatarTopPx = context.getResources().getDimensionPixelSize(R.dimen.school_partner_interest_avatar_top);
        avatarSubtitleGapPx = context.getResources().getDimensionPixelSize(R.dimen.school_partner_interest_avatar_subtitle_gap);
        minStateAvatarRingExtraPx = dp(2);
        expandedItemHalfSpacingPx = dp(7);
        compactItemHalfSpacingPx = dp(5);
        // Stable ids come from getItemId, which hashes each user's id.
        setHasStableIds(true);
    }

    public void setOnInterestActionListener(OnInterestActionListener l) {
        this.actionListener = l;
    }


    public void replaceData(List<SchoolPartnerInterestUser> newData) {
        data.clear();
        if (newData != null) data.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first user with a matching id and notifies that single position; a null id
     * or no match leaves the list and the view untouched.
     */
    public void removeUser(String userId) {
        if (userId == null) return;
        for (int i = 0; i < data.size(); i++) {
            if (userId.equals(data.get(i).userId)) {
                data.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public int getDataSize() {
        return data.size();
    }

    /**
     * Changes the user object itself, then rebinds that row so the follow button label switches.
     */
    public void updateFollowState(String userId, boolean followed) {
        if (userId == null) return;
        for (int i = 0; i < data.size(); i++) {
            SchoolPartnerInterestUser u = data.get(i);
            if (userId.equals(u.userId)) {
                u.followed = followed;
                notifyItemChanged(i);
                return;
            }
        }
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel, e.g. 7dp at density 2.75 gives 19.25 + 0.5, truncated to
        // 19.
        return (int) (dp * density + 0.5f);
    }

    public float getCollapseProgress() {
        return collapseProgress;
    }

    public void updateCollapseProgress(float progress) {
        // Only stores the value, e.g. 1.3 becomes 1 and -0.2 becomes 0. Visible cards change when
        // applyCollapseProgressToVisibleHolders runs, and cards bound later take it in
        // onBindViewHolder.
        collapseProgress = Math.max(0f, Math.min(1f, progress));
    }

    /**
     * 遍历当前可见的 holder，应用当前折叠进度。
     */
    public void applyCollapseProgressToVisibleHolders(RecyclerView recyclerView) {
        // Only attached child views are walked; cards that are off screen get the progress when
        // they are next bound.
        if (recyclerView == null) return;
        float p = collapseProgress;
        int n = recyclerView.getChildCount();
        for (int i = 0; i < n; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
            if (vh instanceof Holder) {
                applyCollapseProgress((Holder) vh, p);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        SchoolPartnerInterestUser u = data.get(position);
        // A user without an id falls back to its position as a string, so that item's id changes
        // when it moves. The long id is the 32-bit String hashCode.
        String id = u.userId != null ? u.userId : String.valueOf(position);
        return id.hashCode();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_school_partner_interest_card, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SchoolPartnerInterestUser user = data.get(position);
        bindContent(holder, user);
        // Resetting the cache to -1 makes the epsilon check in applyCollapseProgress fail, so a
        // recycled holder is fully updated even if it last applied this same progress.
        holder.lastAppliedProgress = -1;
        applyCollapseProgress(holder, collapseProgress);
    }

    private void bindContent(Holder holder, SchoolPartnerInterestUser user) {
        holder.tvName.setText(user.nickname);
        bindLevel(holder, user);
        bindSubtitle(holder, user);
        // The label is chosen by the followed flag, and alpha is restored to fully opaque.
        holder.btnFollow.setText(user.followed ? "去私信" : "关注");
        holder.btnFollow.setAlpha(1f);

        // Each lambda captures the user bound here and is replaced on every bind, so a recycled
        // view reports its current item. The listener is read at click time, so one set after
        // binding still receives clicks.
        holder.card.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onCardClick(user);
        });
        holder.btnFollow.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onFollowClick(user);
        });
        // ivClose is null-checked here and in applyCollapseProgress because findViewById returns
        // null when the layout has no such id.
        if (holder.ivClose != null) {
            holder.ivClose.setOnClickListener(v -> {
                if (actionListener != null) actionListener.onDismissClick(user);
            });
        }

        bindAvatar(holder, user);
    }

    private void applyCollapseProgress(Holder holder, float progress) {
        // The -1 start value always fails this check for a progress in 0..1, so the first call
        // always applies.
        if (Math.abs(holder.lastAppliedProgress - progress) < PROGRESS_EPSILON) return;
        holder.lastAppliedProgress = progress;

        float p = Math.max(0f, Math.min(1f, progress));
        // chromeShow reaches 1 at p = 0.42, so lp, the alpha of the footer and close icon, is 0
        // from there on. For p = 0.21, chromeShow = 0.5 and lp = 0.5. expandedChrome turns false
        // once chromeShow ≥ 0.85, i.e. p ≥ about 0.357.
        float chromeShow = Math.min(1f, p / CHROME_LAYOUT_FADE_OUT_END);
        float lp = 1f - chromeShow;
        boolean expandedChrome = chromeShow < 0.85f;

        // 重置卡片的缩放与位移
        if (holder.card.getScaleX() != 1f || holder.card.getScaleY() != 1f
                || holder.card.getTranslationX() != 0f || holder.card.getTranslationY() != 0f) {
            holder.card.setScaleX(1f);
            holder.card.setScaleY(1f);
            holder.card.setTranslationX(0f);
            holder.card.setTranslationY(0f);
        }

        // Linear interpolation from expanded to compact size: with expanded width 100px, compact
        // 48px and p = 0.5, w = round(100 − 26) = 74.
        int w = Math.round(expandedCardW + (compactCard - expandedCardW) * p);
        int h = Math.round(expandedCardH + (compactCard - expandedCardH) * p);
        int hs = Math.round(expandedItemHalfSpacingPx + (compactItemHalfSpacingPx - expandedItemHalfSpacingPx) * p);

        ViewGroup.MarginLayoutParams clp = (ViewGroup.MarginLayoutParams) holder.card.getLayoutParams();
        // Layout params are written only when a value differs, so unchanged frames request no new
        // layout.
        if (clp.width != w || clp.height != h || clp.leftMargin != hs || clp.rightMargin != hs) {
            clp.width = w;
            clp.height = h;
            clp.leftMargin = hs;
            clp.rightMargin = hs;
            holder.card.setLayoutParams(clp);
        }

        float minSide = Math.min(w, h);
        float expandedRadiusPx = 12f;
        // Radius in dp is 12 scaled by lp plus half the shorter side in dp scaled by p. At p = 0
        // it is 12dp. From p = 0.42 the first term is 0, and at p = 1 it equals half the shorter
        // side, making the square card a circle.
        float rDp = (expandedRadiusPx * lp) + (minSide / 2f / density) * p;
        float radiusPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, rDp, context.getResources().getDisplayMetrics());
        // Radius and elevation are set only when they move by more than half a pixel; the -1
        // caches force the first set.
        if (Math.abs(holder.lastRadiusPx - radiusPx) > 0.5f) {
            holder.lastRadiusPx = radiusPx;
            holder.card.setRadius(radiusPx);
        }
        // Elevation goes from 2dp at p = 0 to 0.3dp at p = 1, rounded to whole pixels by dp(),
        // e.g. 0.3dp at density 3 gives 1px.
        float elevationPx = dp(lp * 2f + p * 0.3f);
        if (Math.abs(holder.lastElevationPx - elevationPx) > 0.5f) {
            holder.lastElevationPx = elevationPx;
            holder.card.setCardElevation(elevationPx);
        }

        // The footer is never hidden; it fades through alpha only, and any translation is reset.
        if (holder.llFooter.getVisibility() != View.VISIBLE) {
            holder.llFooter.setVisibility(View.VISIBLE);
        }
        holder.llFooter.setAlpha(lp);
        holder.llFooter.setTranslationY(0f);
        // The follow button stops taking clicks at chromeShow ≥ 0.85 while still faintly visible;
        // the close icon stops a little later, at 0.88 (p ≥ about 0.37).
        holder.btnFollow.setEnabled(expandedChrome);
        holder.btnFollow.setClickable(expandedChrome);

        if (holder.ivClose != null) {
            if (holder.ivClose.getVisibility() != View.VISIBLE) {
                holder.ivClose.setVisibility(View.VISIBLE);
            }
            holder.ivClose.setAlpha(lp);
            holder.ivClose.setEnabled(chromeShow < 0.88f);
            holder.ivClose.setClickable(chromeShow < 0.88f);
        }

        // 折叠时头像接近卡片内接圆并略向内缩，展开与折叠尺寸按进度插值
        float innerPx = minSide * 0.86f - minStateAvatarRingExtraPx * 2f;
        // The expanded term uses lp, which hits 0 at p = 0.42, while the compact term rises with p
        // up to 1. For p = 0.21 the size is 0.21 × innerPx + 0.5 × expandedAvatarPx, so this is
        // not a plain linear blend.
        float stAvatar = innerPx * p + expandedAvatarPx * lp;
        float expTop = expandedAvatarTopPx + expandedAvatarPx / 2f;
        // Blends the avatar centre between the card's vertical middle (h/2) and its expanded
        // centre, then subtracts half the avatar size to get the top margin.
        float stTop = h / 2f * p + expTop * lp - stAvatar / 2f;
        int avatarSize = Math.max(1, Math.round(stAvatar));
        int avatarTopM = Math.round(stTop);
        ViewGroup.LayoutParams ilp = holder.ivAvatar.getLayoutParams();
        // The casts require the avatar's and footer's parent to be a FrameLayout; any other parent
        // throws ClassCastException.
        FrameLayout.LayoutParams avLp = (FrameLayout.LayoutParams) ilp;
        if (avLp.width != avatarSize || avLp.height != avatarSize
                || avLp.topMargin != avatarTopM || avLp.gravity != (Gravity.TOP | Gravity.CENTER_HORIZONTAL)) {
            avLp.width = avatarSize;
            avLp.height = avatarSize;
            avLp.topMargin = avatarTopM;
            avLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            holder.ivAvatar.setLayoutParams(avLp);
        }

        // The footer sits just below the avatar, plus a gap that shrinks to 0 as lp fades.
        int footTopM = Math.round(avatarTopM + avatarSize + avatarSubtitleGapPx * lp);
        ViewGroup.LayoutParams footLp = holder.llFooter.getLayoutParams();
        FrameLayout.LayoutParams footParams = (FrameLayout.LayoutParams) footLp;
        if (footParams.topMargin != footTopM || footParams.gravity != Gravity.TOP) {
            footParams.topMargin = footTopM;
            footParams.gravity = Gravity.TOP;
            holder.llFooter.setLayoutParams(footParams);
        }
    }

    /** 副标题取自 displaySubtitle；无内容时隐藏 */
    private void bindSubtitle(Holder holder, SchoolPartnerInterestUser user) {
        String sub = user.displaySubtitle();
        if (TextUtils.isEmpty(sub)) {
            holder.tvSubtitle.setVisibility(View.GONE);
            // Text is cleared as well, so a hidden view keeps no subtitle from an item it showed
            // before.
            holder.tvSubtitle.setText(null);
        } else {
            holder.tvSubtitle.setVisibility(View.VISIBLE);
            holder.tvSubtitle.setText(sub);
        }
    }

    private void bindLevel(Holder holder, SchoolPartnerInterestUser user) {
        // A VIP level other than "0" takes priority over the ordinary level: "1" to "3" pick the
        // bronze, silver or gold badge with their own name colour, and any other VIP value falls
        // back to the default colour and grade_zero.
        String vipLevel = user.vipLevelOrZero();
        String level = user.levelOrZero();
        if ("0".equals(vipLevel)) {
            holder.tvName.setTextColor(Color.parseColor("#333333"));
            holder.ivLevel.setImageResource(resolveLevelRes(level));
        } else {
            if ("1".equals(vipLevel)) {
                holder.tvName.setTextColor(Color.parseColor("#005D3E"));
                holder.ivLevel.setImageResource(R.mipmap.grade_bronze);
            } else if ("2".equals(vipLevel)) {
                holder.tvName.setTextColor(Color.parseColor("#7E93D4"));
                holder.ivLevel.setImageResource(R.mipmap.grade_silver);
            } else if ("3".equals(vipLevel)) {
                holder.tvName.setTextColor(Color.parseColor("#D4AA79"));
                holder.ivLevel.setImageResource(R.mipmap.grade_gold);
            } else {
                holder.tvName.setTextColor(Color.parseColor("#333333"));
                holder.ivLevel.setImageResource(R.mipmap.grade_zero);
            }
        }
        holder.ivLevel.setVisibility(View.VISIBLE);
    }

    /**
     * Maps "1" to "9" to their badges; any other string, "0" included, gives grade_zero.
     */
    private static int resolveLevelRes(String level) {
        switch (level) {
            case "1": return R.mipmap.grade_one;
            case "2": return R.mipmap.grade_two;
            case "3": return R.mipmap.grade_three;
            case "4": return R.mipmap.grade_four;
            case "5": return R.mipmap.grade_five;
            case "6": return R.mipmap.grade_six;
            case "7": return R.mipmap.grade_seven;
            case "8": return R.mipmap.grade_eight;
            case "9": return R.mipmap.grade_nine;
            case "0":
            default:  return R.mipmap.grade_zero;
        }
    }

    private void bindAvatar(Holder holder, SchoolPartnerInterestUser user) {
        // Uses the item view's context for the image load.
        Context appCtx = holder.itemView.getContext();
        String url = user.avatarUrl;
        // A missing avatar URL clears any pending load and sets the placeholder directly.
        if (url == null || url.isEmpty()) {
            Glide.with(holder.ivAvatar).clear(holder.ivAvatar);
            holder.ivAvatar.setImageResource(R.mipmap.icon_place_head);
            return;
        }
        // Non-empty URLs load as a circular image through GlideLoadUtils, with the same
        // placeholder resource as the empty case.
        GlideLoadUtils.getInstance().glideLoadCircleImage(
                appCtx, url, holder.ivAvatar, R.mipmap.icon_place_head);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the card's child views; the item root itself is cast to CardView, so the layout's
     * root must be one.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final CardView card;
        final ImageView ivAvatar;
        final ImageView ivClose;
        final LinearLayout llFooter;
        final TextView tvName;
        final ImageView ivLevel;
        final TextView tvSubtitle;
        final TextView btnFollow;
        /**
         * -1 means nothing has been applied yet, so the first progress, radius and elevation
         * always pass the change checks.
         */
        float lastAppliedProgress = -1f;
        float lastRadiusPx = -1f;
        float lastElevationPx = -1f;

        Holder(@NonNull View itemView) {
            super(itemView);
            card = (CardView) itemView;
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            ivClose = itemView.findViewById(R.id.iv_close);
            llFooter = itemView.findViewById(R.id.ll_card_footer);
            tvName = itemView.findViewById(R.id.tv_name);
            ivLevel = itemView.findViewById(R.id.iv_level);
            tvSubtitle = itemView.findViewById(R.id.tv_subtitle);
            btnFollow = itemView.findViewById(R.id.btn_follow);
        }
    }
}
