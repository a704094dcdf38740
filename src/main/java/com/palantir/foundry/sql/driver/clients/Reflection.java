/*
 * Turns a client interface, a Dialogue channel and a runtime into a client instance. The public
 * static of method is tried first. Only when the class has no such public method is the
 * DialogueService annotation's factory class built and asked to create the client. Every failure,
 * whether no route exists, the factory cannot be built or of itself throws, comes out as a
 * SafeIllegalArgumentException naming the client class.
 */
package com.palantir.foundry.sql.driver.clients;

import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import shadow.palantir.driver.com.palantir.dialogue.Channel;
import shadow.palantir.driver.com.palantir.dialogue.ConjureRuntime;
import shadow.palantir.driver.com.palantir.dialogue.DialogueService;

/**
 * Builds a client of a service interface: through its static {@code of(Channel, ConjureRuntime)}
 * where it has one, else through the factory its {@link DialogueService} annotation names.
 */
final class Reflection {

    static Object callStaticFactoryMethod(Class<?> clientClass, Channel channel, ConjureRuntime runtime) {
        try {
            // getMethod finds only public methods, so a non-public of also sends control to the
            // annotation route.
            Method of = clientClass.getMethod("of", Channel.class, ConjureRuntime.class);
            // The receiver is null because of is called as a static method.
            return of.invoke(null, channel, runtime);
        } catch (NoSuchMethodException e) {
            DialogueService service = clientClass.getAnnotation(DialogueService.class);
            if (service == null) {
                throw new SafeIllegalArgumentException(
                        "Client has neither a static factory method nor a DialogueService annotation",
                        SafeArg.of("clientClass", clientClass.getName()));
            }
            try {
                // The factory class needs a no-argument constructor, and each endpoint it asks for
                // is bound to the same channel.
                return service.value()
                        .getDeclaredConstructor()
                        .newInstance()
                        .create(endpoint -> runtime.clients().bind(channel, endpoint), runtime);
            } catch (ReflectiveOperationException factoryFailure) {
                throw new SafeIllegalArgumentException(
                        "Cannot create the client factory",
                        factoryFailure,
                        SafeArg.of("clientClass", clientClass.getName()));
            }
        } catch (InvocationTargetException e) {
            // The cause is passed on rather than the reflective wrapper, so the error shows what
            // the of method itself threw.
            throw new SafeIllegalArgumentException(
                    "The static factory method failed", e.getCause(), SafeArg.of("clientClass", clientClass.getName()));
        } catch (IllegalAccessException e) {
            throw new SafeIllegalArgumentException(
                    "Cannot call the static factory method", e, SafeArg.of("clientClass", clientClass.getName()));
        }
    }

    private Reflection() {}
}
