/*
 * Hosts a header strip, a RecyclerView and an empty-state view, and varies the header's visible
 * height between collapsed and expanded sizes as the list is dragged. As a nested-scrolling parent
 * it takes only vertical scrolls from that list. An upward drag collapses the header first while
 * the list is at its top, and a downward drag expands it once the list offset is zero. Each height
 * change is clamped, reported to the listener as 0–1 progress and followed by a relayout that puts
 * the list and empty view right below the clipped header. While the list is computing its layout,
 * clipping and translationY stand in until a posted retry can lay out.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

/**
 * 联动兴趣banner：列表在顶部时上滑先收起 banner；列表回到顶部后下拉再展开 banner。
 */
public class SchoolPartnerScrollHost extends FrameLayout implements NestedScrollingParent2 {

    /** banner 收起中间态的折叠进度回调：0=展开，1=完全收起 */
    @FunctionalInterface
    public interface OnInterestCollapseProgressListener {
        /**
         * Receives the collapse progress, already clamped to 0–1; it is called on each height
         * change and also when a listener is set or the view finishes inflating.
         */
        void onInterestCollapseProgress(float progress);
    }

    /**
     * Records the axes of the accepted nested scroll so getNestedScrollAxes can report them.
     */
    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    /**
     * Found by id in onFinishInflate; each may be null, and every use checks for null or GONE
     * first.
     */
    private View interestHeader;
    private RecyclerView conversationRv;
    private View conversationEmpty;

    /**
     * Read once from dimension resources in init; the collapse range is expanded minus collapsed.
     */
    private int expandedInterestPx;
    private int collapsedInterestPx;
    /**
     * Visible header height, kept within collapsed..expanded by the clamp in
     * setInterestVisibleHeight; it starts at the expanded height.
     */
    private int currentInterestPx;
    /**
     * True while a relayout task is posted, so repeated requests queue at most one at a time.
     */
    private boolean safeRelayoutScheduled;
    /** 上次成功布局的会话区顶部（用于过渡态 translation 补偿） */
    private int conversationLaidOutTop;
    /**
     * One Rect reused for each header clip update instead of allocating one per scroll step.
     */
    private final Rect headerClipBounds = new Rect();
    @Nullable
    private OnInterestCollapseProgressListener progressListener;

    public SchoolPartnerScrollHost(Context context) {
        super(context);
        init(context);
    }

    public SchoolPartnerScrollHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SchoolPartnerScrollHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setClipChildren(true);
        setClipToPadding(true);
        expandedInterestPx = context.getResources().getDimensionPixelSize(
                R.dimen.school_partner_interest_strip_expanded_height);
        collapsedInterestPx = context.getResources().getDimensionPixelSize(
                R.dimen.school_partner_interest_strip_min_height);
        currentInterestPx = expandedInterestPx;
    }

    public void setOnInterestCollapseProgressListener(@Nullable OnInterestCollapseProgressListener listener) {
        progressListener = listener;
        dispatchProgress();
    }

    /**
     * Maps progress to a height by removing that share of the range: with expanded 120, collapsed
     * 40 and progress 0.25, the range of 80 gives round(20) = 20, so the header becomes 100px.
     * Values outside 0–1 are clamped first.
     */
    public void setCollapseProgress(float progress) {
        int range = expandedInterestPx - collapsedInterestPx;
        float p = Math.max(0f, Math.min(1f, progress));
        setInterestVisibleHeight(expandedInterestPx - Math.round(range * p));
    }

    /** 完全收起 banner */
    public void collapseFully() {
        setCollapseProgress(1f);
    }

    private void dispatchProgress() {
        int range = expandedInterestPx - collapsedInterestPx;
        // Inverse of setCollapseProgress: a 100px header with expanded 120 and collapsed 40 gives
        // 20 / 80 = 0.25. An empty or negative range reports 0 instead of dividing by it.
        float p = range <= 0 ? 0f : (float) (expandedInterestPx - currentInterestPx) / range;
        if (progressListener != null) {
            progressListener.onInterestCollapseProgress(Math.max(0f, Math.min(1f, p)));
        }
    }

    private void setInterestVisibleHeight(int heightPx) {
        int clamped = Math.max(collapsedInterestPx, Math.min(expandedInterestPx, heightPx));
        // An unchanged height returns here, so repeated identical requests touch neither the
        // listener nor the layout.
        if (clamped == currentInterestPx) {
            return;
        }
        currentInterestPx = clamped;
        // The listener hears the new progress before the children are moved.
        dispatchProgress();
        layoutChildrenSafely();
    }

    /**
     * Only GONE takes the header out of the height math; an INVISIBLE header still reserves
     * currentInterestPx.
     */
    private boolean isHeaderShowing() {
        return interestHeader != null && interestHeader.getVisibility() != View.GONE;
    }

    private int visibleHeaderHeight() {
        return isHeaderShowing() ? currentInterestPx : 0;
    }

    /**
     * Layout is held back only while a visible list reports isComputingLayout; no list, or a GONE
     * list, never holds it back.
     */
    private boolean canSafelyLayoutConversation() {
        return conversationRv == null
                || conversationRv.getVisibility() == View.GONE
                || !conversationRv.isComputingLayout();
    }

    private void layoutChildrenSafely() {
        if (canSafelyLayoutConversation()) {
            layoutChildrenForCollapse();
            return;
        }
        // The list's bounds are not moved while it is mid-layout. The header clip and a
        // translation show the new height now, and the real layout follows from the posted task.
        applyTransientCollapseVisuals();
        scheduleSafeRelayout();
    }

    private void scheduleSafeRelayout() {
        if (safeRelayoutScheduled) {
            return;
        }
        safeRelayoutScheduled = true;
        // The task clears the flag first, then either lays out or posts itself again, so it keeps
        // retrying until the list has finished computing its layout.
        post(() -> {
            safeRelayoutScheduled = false;
            if (canSafelyLayoutConversation()) {
                layoutChildrenForCollapse();
            } else {
                scheduleSafeRelayout();
            }
        });
    }

    /** layout 计算中：只用裁剪和列表 translation 做视觉过渡，稍后再真正重新布局 */
    private void applyTransientCollapseVisuals() {
        int w = getWidth();
        int h = getHeight();
        // Before the view has a size there is nothing to clip or offset.
        if (w <= 0 || h <= 0) {
            return;
        }
        int headerH = visibleHeaderHeight();
        if (isHeaderShowing()) {
            headerClipBounds.set(0, 0, w, headerH);
            interestHeader.setClipBounds(headerClipBounds);
        } else if (interestHeader != null) {
            interestHeader.setClipBounds(null);
        }
        // Shifts the list by how far the header height moved since the last real layout. Laid out
        // at top 120 with the header now at 100, this gives -20, so the list draws 20px higher
        // until it is relaid.
        float ty = headerH - conversationLaidOutTop;
        if (conversationRv != null && conversationRv.getVisibility() != View.GONE) {
            conversationRv.setTranslationY(ty);
        }
        if (conversationEmpty != null && conversationEmpty.getVisibility() != View.GONE) {
            conversationEmpty.setTranslationY(ty);
        }
    }

    private void clearConversationTranslation() {
        if (conversationRv != null) {
            conversationRv.setTranslationY(0f);
        }
        if (conversationEmpty != null) {
            conversationEmpty.setTranslationY(0f);
        }
    }

    private void layoutChildrenForCollapse() {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Translations left by the transient pass are reset so they do not add onto the new
        // positions.
        clearConversationTranslation();
        int headerH = visibleHeaderHeight();

        if (isHeaderShowing()) {
            // The header is measured and placed at its full expanded height each time, and only
            // its clip bounds shrink it. Its contents keep the expanded layout and the lower part
            // is cut off.
            interestHeader.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(expandedInterestPx, MeasureSpec.EXACTLY));
            interestHeader.layout(0, 0, w, expandedInterestPx);
            headerClipBounds.set(0, 0, w, headerH);
            interestHeader.setClipBounds(headerClipBounds);
        } else if (interestHeader != null) {
            interestHeader.setClipBounds(null);
        }

        // The list starts where the visible header ends. In an 800px host with a 100px header it
        // spans 100..800 and is measured 700px tall; a GONE header gives top 0.
        int convTop = headerH;
        int convH = Math.max(0, h - convTop);

        layoutBelowHeader(conversationRv, w, convTop, convH, h);
        layoutBelowHeader(conversationEmpty, w, convTop, convH, h);
        // Saved so applyTransientCollapseVisuals can offset from this position.
        conversationLaidOutTop = convTop;
    }

    private void layoutBelowHeader(@Nullable View child, int w, int convTop, int convH, int parentH) {
        if (child == null || child.getVisibility() == View.GONE) {
            return;
        }
        child.measure(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(convH, MeasureSpec.EXACTLY));
        // The bottom edge is the host's bottom, which matches the convH measured above.
        child.layout(0, convTop, w, parentH);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        interestHeader = findViewById(R.id.ll_interest_strip);
        conversationRv = findViewById(R.id.rv_conversation_placeholder);
        conversationEmpty = findViewById(R.id.ll_conversation_empty);
        // Each inflation starts fully expanded and forces the header's own layout height to the
        // expanded size, the same height the measure passes use.
        currentInterestPx = expandedInterestPx;
        if (interestHeader != null) {
            ViewGroup.LayoutParams lp = interestHeader.getLayoutParams();
            if (lp != null && lp.height != expandedInterestPx) {
                lp.height = expandedInterestPx;
                interestHeader.setLayoutParams(lp);
            }
        }
        // Reports progress 0 to any listener set before inflation finished.
        dispatchProgress();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever their mode, so this host fills the space its parent
        // offers.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);

        int headerH = visibleHeaderHeight();

        if (isHeaderShowing()) {
            interestHeader.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(expandedInterestPx, MeasureSpec.EXACTLY));
        }

        // The list and empty view get the height left under the visible header, never below zero.
        int listH = Math.max(0, h - headerH);
        if (conversationRv != null && conversationRv.getVisibility() != View.GONE) {
            conversationRv.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(listH, MeasureSpec.EXACTLY));
        }
        if (conversationEmpty != null && conversationEmpty.getVisibility() != View.GONE) {
            conversationEmpty.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(listH, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Positions come from the host's own width and height, not the passed bounds, and only the
        // three views found in onFinishInflate are placed.
        layoutChildrenForCollapse();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Accepts touch and fling scrolls alike, but only vertical ones whose target is the list
        // itself.
        return target == conversationRv && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
        // When the list's scroll or fling ends, a relayout is requested so any transient
        // translation gives way to real positions.
        if (target == conversationRv) {
            layoutChildrenSafely();
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // A GONE header leaves every scroll to the list.
        if (target != conversationRv || !isHeaderShowing()) {
            return;
        }
        if (dy > 0) {
            // 上滑：列表已在顶部（无法再向上滚）时先收 banner
            if (!conversationRv.canScrollVertically(-1)) {
                // Collapse takes at most what is left above the collapsed height: dy 30 with
                // current 60 and collapsed 40 consumes 20, and the list receives the other 10.
                int allowed = Math.min(dy, currentInterestPx - collapsedInterestPx);
                if (allowed > 0) {
                    setInterestVisibleHeight(currentInterestPx - allowed);
                    consumed[1] += allowed;
                }
            }
        } else if (dy < 0) {
            // 下拉：列表未到顶前 RV 自己滚内容；到顶后才展开 banner
            if (conversationRv.computeVerticalScrollOffset() == 0) {
                // Expansion is capped at the room left: dy -50 with current 100 and expanded 120
                // expands by 20. consumed[1] gets -20 so its sign matches dy, and the list keeps
                // -30.
                int allowed = Math.min(-dy, expandedInterestPx - currentInterestPx);
                if (allowed > 0) {
                    setInterestVisibleHeight(currentInterestPx + allowed);
                    consumed[1] += (-allowed);
                }
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target,
                               int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        if (target != conversationRv || dyUnconsumed >= 0 || !isHeaderShowing()) {
            return;
        }
        // Downward distance the list could not use, such as a fling reaching its top, expands the
        // header here; this callback has no consumed array, so nothing is reported back.
        if (conversationRv.computeVerticalScrollOffset() == 0) {
            int allowed = Math.min(-dyUnconsumed, expandedInterestPx - currentInterestPx);
            if (allowed > 0) {
                setInterestVisibleHeight(currentInterestPx + allowed);
            }
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    /**
     * The overloads without a type forward to the typed versions as touch scrolls, except
     * onNestedScrollAccepted, which calls the helper directly.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(@NonNull View target,
                               int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }
}
