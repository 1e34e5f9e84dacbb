package unnamed;

import android.animation.ValueAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

/**
 * Shows the frame of AnimatedCatView's current sequence that the animator's play time falls in
 * (each frame lasts its duration; the cycle is totalDuration), mirrored when the view is flipped.
 */
public final class FrameUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final long totalDuration;
    public final List durations;
    public final AnimatedCatView view;
    public final List ids;

    public FrameUpdateListener(long totalDuration, List durations, AnimatedCatView view, List ids) {
        this.totalDuration = totalDuration;
        this.durations = durations;
        this.view = view;
        this.ids = ids;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        long time = animation.getCurrentPlayTime() % totalDuration;
        int frame = 0;
        long end = ((Number) durations.get(0)).longValue();
        while (time >= end && frame < ids.size() - 1) {
            frame++;
            end += ((Number) durations.get(frame)).longValue();
        }
        if (frame == view.currentFrame) {
            return;
        }
        view.currentFrame = frame;
        RequestBuilder builder = Glide.with(view).load(((Number) ids.get(frame)).intValue()).apply(view.requestOptions);
        if (view.isFlipped) {
            builder = (RequestBuilder) builder.transform(new HorizontalFlipTransformation());
        }
        builder.into(view);
    }
}
