// Stand-in for Glide's Resource: a loaded resource that transcoders convert.
package app.resource;

public interface Resource {
}
