// Stand-in for the LikeButton widget (com.like), which no registry here serves.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
