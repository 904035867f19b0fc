/*
 * Holds a mutable list of compression strategies, empty when created.
 */
package imagecompress.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于记录扩展的压缩策略
 */
public final class StrategyList {

    public final List<CompressStrategy> strategies = new ArrayList<>();

}
