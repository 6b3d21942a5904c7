// Stand-in for Glide's direct executor: runs a delivery on the calling thread.
package consent;

import compat.DirectExecutor;

public final class SharedHelpers {
    public static final DirectExecutor directExecutor = new DirectExecutor();
}
