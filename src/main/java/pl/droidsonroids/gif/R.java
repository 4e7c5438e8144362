package pl.droidsonroids.gif;

public final class R {
    private R() {}

    public static final class attr {
        public static final int gifSource = 0x7f0400fd;
        public static final int freezesAnimation = 0x7f0400fb;
        public static final int isOpaque = 0x7f04011f;

        private attr() {}
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a GifTextureView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #GifTextureView_gifSource pl.droidsonroids.gif:gifSource}</code></td><td></td></tr>
         * <tr><td><code>{@link #GifTextureView_isOpaque pl.droidsonroids.gif:isOpaque}</code></td><td></td></tr>
         * </table>
         * @see #GifTextureView_gifSource
         * @see #GifTextureView_isOpaque
         */
        public static final int[] GifTextureView = {
            0x7f0400fd, 0x7f04011f
        };
        /**
         * <p>This symbol is the offset where the {@link pl.droidsonroids.gif.R.attr#gifSource}
         * attribute's value can be found in the {@link #GifTextureView} array.</p>
         *
         * @attr name pl.droidsonroids.gif:gifSource
         */
        public static final int GifTextureView_gifSource = 0;
        /**
         * <p>This symbol is the offset where the {@link pl.droidsonroids.gif.R.attr#isOpaque}
         * attribute's value can be found in the {@link #GifTextureView} array.</p>
         *
         * @attr name pl.droidsonroids.gif:isOpaque
         */
        public static final int GifTextureView_isOpaque = 1;
        /**
         * Attributes that can be used with a GifView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #GifView_freezesAnimation pl.droidsonroids.gif:freezesAnimation}</code></td><td></td></tr>
         * </table>
         * @see #GifView_freezesAnimation
         */
        public static final int[] GifView = {
            0x7f0400fb
        };
        /**
         * <p>This symbol is the offset where the {@link pl.droidsonroids.gif.R.attr#freezesAnimation}
         * attribute's value can be found in the {@link #GifView} array.</p>
         *
         * @attr name pl.droidsonroids.gif:freezesAnimation
         */
        public static final int GifView_freezesAnimation = 0;

        private styleable() {}
    }
}
