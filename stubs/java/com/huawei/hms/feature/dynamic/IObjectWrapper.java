// Stand-in for HUAWEI HMS (dynamic-module helper, not served here): the wrapped-object type that
// ObjectWrapper.wrap returns.
package com.huawei.hms.feature.dynamic;

public interface IObjectWrapper {
}
