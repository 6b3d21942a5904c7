// Stand-in for Glide's UnitTranscoder: hands the resource on unchanged.
package app.shared;

import app.load.Options;
import app.resource.Resource;
import app.transcode.Transcoder;

public final class IdentityTranscoder implements Transcoder {
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    @Override
    public Resource transcode(Resource resource, Options options) {
        return resource;
    }
}
