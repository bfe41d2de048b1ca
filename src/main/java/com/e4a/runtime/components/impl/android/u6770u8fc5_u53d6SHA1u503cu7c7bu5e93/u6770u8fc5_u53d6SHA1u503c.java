/*
 * Declares a component with one function, 取SHA1值, which the class below implements by returning
 * the lowercase hex SHA-1 digest of its string argument.
 */
package com.e4a.runtime.components.impl.android.u6770u8fc5_u53d6SHA1u503cu7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET")
@SimpleComponent
public interface u6770u8fc5_u53d6SHA1u503c extends Component
{

    @SimpleFunction
    public String 取SHA1值(String input);

}
