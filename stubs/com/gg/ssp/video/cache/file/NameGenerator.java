/* Stand-in for the bundled video cache's file naming. */
package com.gg.ssp.video.cache.file;

public interface NameGenerator {
    String generate(String url);
}
