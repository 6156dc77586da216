// Stand-in for LikeButton (com.like.OnLikeListener), which no registry serves: told when a tap turns a
// LikeButton on or off.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
