// Stand-in for Glide's Options: the load options handed to a transcoder.
package app.load;

public final class Options {
}
