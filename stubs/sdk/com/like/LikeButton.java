// Stand-in for the LikeButton widget (com.like), which no registry here serves: a toggle that
// shows a red heart-coloured dot when liked and a grey one when not, and tells its listener.
package com.like;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View implements View.OnClickListener {
    private static final int LIKED_COLOR = 0xFFE53935;
    private static final int UNLIKED_COLOR = 0xFF9E9E9E;

    private final GradientDrawable icon = new GradientDrawable();
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(UNLIKED_COLOR);
        setBackground(icon);
        setOnClickListener(this);
    }

    public void setLiked(Boolean liked) {
        this.liked = liked != null && liked;
        icon.setColor(this.liked ? LIKED_COLOR : UNLIKED_COLOR);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        setLiked(!liked);
        if (listener != null) {
            if (liked) {
                listener.liked(this);
            } else {
                listener.unLiked(this);
            }
        }
    }
}
