// Stands in for the unserved androidx.databinding runtime (databinding-runtime): the type that
// bindings pass along. The generated code of this app declares no binding adapters that need
// a component, so it carries no members.
package androidx.databinding;

public interface DataBindingComponent {
}
