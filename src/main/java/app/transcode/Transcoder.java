/*
 * Interface with one method that turns a Resource into another Resource, guided by Options.
 */
package app.transcode;

import app.load.Options;

import app.resource.Resource;

public interface Transcoder {
    Resource transcode(Resource resource, Options options);
}
