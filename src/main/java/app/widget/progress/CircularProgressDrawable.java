package app.widget.progress;

import android.content.Context;

/**
 * The spinning ring of CircularProgressBar: AndroidX's progress ring in the given colours and
 * stroke. It keeps the platform ring's own sweep angles and pace, so those settings change nothing.
 */
public final class CircularProgressDrawable extends androidx.swiperefreshlayout.widget.CircularProgressDrawable {
    private CircularProgressDrawable(Context context) {
        super(context);
    }

    public static final class Builder {
        private final Context context;
        private float strokeWidth;
        private int[] colors = {0xFF000000};

        public Builder(Context context) {
            this.context = context;
            this.strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
        }

        public Builder sweepSpeed(float sweepSpeed) {
            return this;
        }

        public Builder rotationSpeed(float rotationSpeed) {
            return this;
        }

        public Builder strokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder minSweepAngle(int minSweepAngle) {
            return this;
        }

        public Builder maxSweepAngle(int maxSweepAngle) {
            return this;
        }

        public Builder colors(int[] colors) {
            this.colors = colors;
            return this;
        }

        public Builder color(int color) {
            this.colors = new int[] {color};
            return this;
        }

        public CircularProgressDrawable build() {
            CircularProgressDrawable ring = new CircularProgressDrawable(context);
            ring.setStrokeWidth(strokeWidth);
            ring.setColorSchemeColors(colors);
            ring.setArrowEnabled(false);
            ring.start();
            return ring;
        }
    }
}
