package com.alvolor.watchxpetandroid.start;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.robolectric.internal.bytecode.ClassInstrumentor;
import org.robolectric.internal.bytecode.MutableClass;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The device's clock for the app, and its methods' annotations once each (a Robolectric plugin, named in
 * META-INF/services). On a device System.currentTimeMillis(),
 * new Date() and Calendar.getInstance() all read the system's clock. In the packages the start's robolectric.properties
 * instruments, Robolectric answers System.currentTimeMillis() from its own clock, which the start sets and moves; here
 * new Date() and Calendar.getInstance(...) in those packages are set to System.currentTimeMillis() as well.
 */
public class StartInstrumentor extends ClassInstrumentor {
    private static final String[] PACKAGES = packages();

    @Override
    public void instrument(MutableClass mutableClass) {
        boolean app = false;
        for (String name : PACKAGES) {
            app |= mutableClass.getName().startsWith(name + ".");
        }
        if (app) {
            for (MethodNode method : mutableClass.getMethods()) {
                for (AbstractInsnNode node : method.instructions.toArray()) {
                    String owner = node instanceof MethodInsnNode ? ((MethodInsnNode) node).owner : "";
                    String call = owner + "." + (node instanceof MethodInsnNode ? ((MethodInsnNode) node).name : "");
                    if (call.equals("java/util/Date.<init>") && ((MethodInsnNode) node).desc.equals("()V")
                            || call.equals("java/util/Calendar.getInstance")) {
                        InsnList now = new InsnList(); // the new object stays on the stack: obj.setTime(now)
                        now.add(new InsnNode(Opcodes.DUP));
                        now.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "java/lang/System", "currentTimeMillis", "()J"));
                        now.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, owner,
                                owner.endsWith("Date") ? "setTime" : "setTimeInMillis", "(J)V"));
                        method.instructions.insert(node, now);
                    }
                }
            }
        }
        super.instrument(mutableClass);
        // Robolectric moves each method's body into a private $$robo$$ copy and gives the method that calls it the
        // body's annotations, which the copy keeps too. On a device only the method has them: androidx's lifecycle
        // calls every @OnLifecycleEvent method it finds, so with both the app's observer ran each event twice.
        if (app) {
            for (MethodNode method : mutableClass.getMethods()) {
                if (method.name.startsWith("$$robo$$")) {
                    method.visibleAnnotations = null;
                }
            }
        }
    }

    private static String[] packages() {
        try (InputStream in = StartInstrumentor.class.getResourceAsStream("robolectric.properties")) {
            Properties properties = new Properties();
            properties.load(in);
            return properties.getProperty("instrumentedPackages").split(",");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
