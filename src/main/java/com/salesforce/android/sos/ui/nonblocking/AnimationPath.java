package com.salesforce.android.sos.ui.nonblocking;

import android.graphics.Path;
import android.graphics.Point;

import lombok.Data;

/**
 * Data class that represents the path of an animation.
 */
@Data
public class AnimationPath {
    public final Point mStartPosition;
    public final Point mEndPosition;
    public final Path mPath;
}
