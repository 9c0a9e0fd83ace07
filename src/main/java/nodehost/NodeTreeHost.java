package nodehost;

import android.os.Bundle;

import app.accessibility.NodeInfoWrapper;

/** A view that serves virtual accessibility nodes; NodeProviderAdapter's caller hands it in. */
public interface NodeTreeHost {
    NodeInfoWrapper createNodeInfo(int virtualViewId);

    NodeInfoWrapper findFocusNodeInfo(int virtualViewId);

    boolean performNodeAction(int virtualViewId, int action, Bundle arguments);
}
