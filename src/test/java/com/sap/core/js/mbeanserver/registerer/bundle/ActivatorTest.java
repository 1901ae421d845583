/*
 * Starts an embedded Felix framework and two activators on one bundle context, expecting one
 * MBeanServer service that disappears when the first activator stops.
 */
package com.sap.core.js.mbeanserver.registerer.bundle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.management.MBeanServer;

import org.apache.felix.framework.Felix;
import org.junit.Test;
import org.osgi.framework.BundleContext;

public class ActivatorTest {

	@Test
	public void registersOnceAndUnregisters() throws Exception {
		Felix felix = new Felix(null);
		felix.start();
		BundleContext context = felix.getBundleContext();
		Activator first = new Activator();
		Activator second = new Activator();
		first.start(context);
		// The second start uses the same context, so it should not add a second registration.
		second.start(context);
		assertNotNull(context.getServiceReference(MBeanServer.class));
		first.stop(context);
		// The service is expected to be gone even though the second activator is still started.
		assertNull(context.getServiceReference(MBeanServer.class));
		second.stop(context);
		felix.stop();
	}

}
