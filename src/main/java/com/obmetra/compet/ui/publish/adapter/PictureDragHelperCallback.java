package com.obmetra.compet.ui.publish.adapter;

import android.graphics.Canvas;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

/**
 * Drag for the pictures of a post being written: a long press picks a picture up, moving it over
 * another picture swaps the two, and letting it go over the delete area removes it. Only picture
 * cells move; the add cell and a video stay.
 */
public class PictureDragHelperCallback extends ItemTouchHelper.Callback {

    private final PublishTopicAdapter adapter;
    private final TextView deleteArea;
    private DragImageListener dragImageListener;
    private boolean inDeleteArea;

    public interface DragListener {
        void onDragStart();

        /** @param isRemove whether the picture was dropped on the delete area and removed */
        void onDragFinish(boolean isRemove);

        /**
         * @param isHand  whether the dragged picture is over the delete area
         * @param isReset true when the drag ended and the state is only being cleared
         */
        void onDragAreaChange(boolean isHand, boolean isReset);
    }

    public interface DragImageListener extends DragListener {
        /** Two pictures changed places. */
        void onDragImageChange();
    }

    public PictureDragHelperCallback(PublishTopicAdapter adapter, TextView deleteArea) {
        this.adapter = adapter;
        this.deleteArea = deleteArea;
    }

    public void setDragImageListener(DragImageListener dragImageListener) {
        this.dragImageListener = dragImageListener;
    }

    private static boolean isPicture(RecyclerView.ViewHolder holder) {
        return holder.getItemViewType() == PublishTopicAdapter.HOLDER_ONE;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!isPicture(viewHolder)) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (!isPicture(target)) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        List<String> list = adapter.getList();
        if (list == null || from < 0 || to < 0 || from >= list.size() || to >= list.size()) {
            return false;
        }
        Collections.swap(list, from, to);
        adapter.notifyItemMoved(from, to);
        if (dragImageListener != null) {
            dragImageListener.onDragImageChange();
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && dragImageListener != null) {
            dragImageListener.onDragStart();
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG || !isCurrentlyActive || deleteArea == null) {
            return;
        }
        int[] item = new int[2];
        viewHolder.itemView.getLocationOnScreen(item);
        int[] area = new int[2];
        deleteArea.getLocationOnScreen(area);
        boolean over = item[1] + viewHolder.itemView.getHeight() >= area[1];
        if (over != inDeleteArea) {
            inDeleteArea = over;
            if (dragImageListener != null) {
                dragImageListener.onDragAreaChange(over, false);
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        boolean remove = inDeleteArea;
        inDeleteArea = false;
        if (remove) {
            adapter.removeItemFromDrag(viewHolder.getAdapterPosition());
        }
        if (dragImageListener != null) {
            dragImageListener.onDragAreaChange(false, true);
            dragImageListener.onDragFinish(remove);
        }
    }
}
